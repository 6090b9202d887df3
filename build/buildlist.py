#!/usr/bin/env python3
"""Recomputes build-exclude.txt, the list of source files that are not compiled yet.

    python3 build/buildlist.py

It starts from an empty list (every file of src/main/java). Each round compiles with Maven
(offline), puts every file that an error names into the list, and repeats until Kotlin and
javac both finish clean. So a file leaves the list once it compiles with the others.

    python3 build/buildlist.py --keep     # quicker: starts from the current list and only adds
                                          # (after a merge); a full run afterwards may shorten it
"""
import os, re, subprocess, sys

root = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
listfile = os.path.join(root, "build-exclude.txt")
build_src = os.path.join(root, "target", "src-build") + os.sep
HEADER = "# Files of src/main/java that are not compiled yet (see README, 'The build list').\n"
ERROR = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?(" + re.escape(build_src) + r"[^:\s]+\.(?:kt|java))")


def write(paths):
    with open(listfile, "w") as f:
        f.write(HEADER)
        for p in sorted(paths):
            f.write(p + "\n")


def compile_errors():
    p = subprocess.run(["mvn", "-B", "-o", "compile"], cwd=root, capture_output=True, text=True)
    out = p.stdout + p.stderr
    bad = set()
    for line in out.splitlines():
        m = ERROR.match(line)
        if m:
            bad.add(os.path.relpath(m.group(1), build_src))
    if p.returncode and not bad:
        sys.stdout.write(out[-5000:])
        sys.exit("the build failed without naming a source file")
    return bad


def main():
    start = 0
    if os.path.exists(listfile):
        start = len([l for l in open(listfile) if l.strip() and not l.startswith("#")])
    excluded_now = set()
    if "--keep" in sys.argv and os.path.exists(listfile):
        excluded_now = {l.strip() for l in open(listfile) if l.strip() and not l.startswith("#")}
    write(excluded_now)
    round_ = 0
    while True:
        round_ += 1
        bad = compile_errors()
        if not bad:
            break
        excluded_now |= bad
        write(excluded_now)
        print("round %d: %d files fail, %d listed" % (round_, len(bad), len(excluded_now)), flush=True)
    print("build list: %d files (was %d)" % (len(excluded_now), start))


main()
