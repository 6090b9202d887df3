#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources), see README "How the build works".

1. Copies src/main/java to target/src-build, less the files that build-exclude.txt lists.
2. Unpacks the AARs that Maven copied to target/aar-files, and puts the classes of each
   (target/aar/<artifact>/classes.jar and libs/*.jar) into a fresh target/classes, so that
   they are on the compile and test class paths.
3. Runs Debian's aapt (AAPT1, Android 10 framework) once over the app's and the libraries'
   resources (AAPT1 knows no res/navigation: the graphs go in as res/xml, see app_res):
   com.sezamo.app.R and the R of every library package go to
   target/generated-sources/r, the resource APK and manifest that Robolectric loads to
   target/aapt, named in com/android/tools/test_config.properties.
   Library resources made for newer tools are filtered in a build-time copy (see filter_xml).
"""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(root, "target")
src = os.path.join(root, "src", "main", "java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def excluded():
    path = os.path.join(root, "build-exclude.txt")
    if not os.path.exists(path):
        return set()
    with open(path) as f:
        return {l.strip() for l in f if l.strip() and not l.startswith("#")}


def copy_sources():
    out = os.path.join(target, "src-build")
    shutil.rmtree(out, ignore_errors=True)
    skip = excluded()
    for d, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), src)
            if rel in skip:
                continue
            dest = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            try:
                os.link(os.path.join(d, name), dest)
            except OSError:
                shutil.copy2(os.path.join(d, name), dest)


def unpack_aars():
    files = os.path.join(target, "aar-files")
    for name in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        dest = os.path.join(target, "aar", name[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(os.path.join(files, name)) as z:
                z.extractall(dest)


def aars():
    base = os.path.join(target, "aar")
    return sorted(os.path.join(base, a) for a in os.listdir(base)) if os.path.isdir(base) else []


def extract_classes():
    """Unzips each AAR's jars once into target/aar-classes, then lays target/classes anew as hard
    links to them, so that no class of an earlier compile (of a file now on the build list) stays."""
    store = os.path.join(target, "aar-classes")
    for aar in aars():
        stamp = os.path.join(store, "META-INF", "aar", os.path.basename(aar))
        if os.path.exists(stamp):
            continue
        jars = [os.path.join(aar, "classes.jar")]
        libs = os.path.join(aar, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for info in z.infolist():
                    name = info.filename
                    if info.is_dir() or name.endswith("module-info.class"):
                        continue
                    if name.endswith(".kotlin_module"):  # keep each library's module file apart
                        name = "META-INF/%s__%s" % (os.path.basename(aar), os.path.basename(name))
                    dest = os.path.join(store, name)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with z.open(info) as i, open(dest, "wb") as o:
                        shutil.copyfileobj(i, o)
        os.makedirs(os.path.dirname(stamp), exist_ok=True)
        open(stamp, "w").close()
    classes = os.path.join(target, "classes")
    shutil.rmtree(classes, ignore_errors=True)
    shutil.copytree(store, classes, copy_function=os.link)


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/([A-Za-z0-9_]+)", out))


NEWER_ATTRS = set()
FILTER_VERSION = "2"


def filter_xml(text, attrs, macros):
    """Makes a library's resource XML readable by AAPT1 with the API-29 framework."""
    for _ in range(5):  # macros may name macros
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r"\s*<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    new = lambda n: n not in attrs
    # attributes on elements: android:lStar="..."
    text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', lambda m: "" if new(m.group(1)) else m.group(0), text)
    # style items and styleable entries: <item name="android:x">..</item>, <attr name="android:x"/>
    text = re.sub(r'\s*<item\s[^>]*?name="android:([A-Za-z0-9_]+)"[^>]*?(/>|>.*?</item>)',
                  lambda m: "" if new(m.group(1)) else m.group(0), text, flags=re.S)
    # a styleable entry for a newer framework attribute becomes an app attribute android_x, so that the
    # index field the library reads (Styleable_android_x) exists; nothing sets it, so it reads as unset
    def styleable_attr(m):
        if not new(m.group(1)):
            return re.sub(r'\s+format="[^"]*"', "", m.group(0))
        NEWER_ATTRS.add(m.group(1))
        return '\n        <attr name="android_%s"/>' % m.group(1)
    text = re.sub(r'\s*<attr\s[^>]*?name="android:([A-Za-z0-9_]+)"[^>]*?(/>|>.*?</attr>)',
                  styleable_attr, text, flags=re.S)
    # references to newer framework attributes: ?android:attr/x, ?android:x
    text = re.sub(r'\?android:(attr/)?([A-Za-z0-9_]+)',
                  lambda m: "@null" if new(m.group(2)) else m.group(0), text)
    # AAPT1 takes a fraction only as <item type="dimen">
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    # AAPT1 wants ids declared before use; <id name="x"/> is newer than it
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    return text


def library_res():
    """The filtered copy of the libraries' resources, made once for a given set of AARs."""
    out = os.path.join(target, "aapt", "libres")
    stamp = os.path.join(target, "aapt", "libres.txt")
    names = "\n".join([FILTER_VERSION] + [os.path.basename(a) for a in aars()])
    if os.path.exists(stamp) and open(stamp).read() == names:
        # the same order as when the copy was made: aapt's first -S wins
        dirs = [os.path.join(out, d) for d in sorted(os.listdir(out), key=lambda d: (d == "newer-framework-attrs", d))]
        return dirs, open(stamp + ".packages").read().split()
    shutil.rmtree(out, ignore_errors=True)
    attrs = framework_attrs()
    dirs, packages = [], []
    for aar in aars():
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        res = os.path.join(aar, "res")
        if not os.path.isdir(res) or not any(os.scandir(res)):
            continue
        packages.append(package)
        macros = {}
        for d, _, files in os.walk(res):
            for n in files:
                if n.endswith(".xml"):
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(os.path.join(d, n)).read(), re.S):
                        macros[m.group(1)] = m.group(2).strip()
        dest = os.path.join(out, os.path.basename(aar))
        for d, _, files in os.walk(res):
            if re.search(r"-v(3[1-9]|[4-9][0-9])\b", os.path.basename(d)):
                continue  # needs a newer framework than API 29
            for n in files:
                p = os.path.join(d, n)
                q = os.path.join(dest, os.path.relpath(p, res))
                os.makedirs(os.path.dirname(q), exist_ok=True)
                if n.endswith(".xml"):
                    with open(p, encoding="utf-8") as f:
                        text = filter_xml(f.read(), attrs, macros)
                    with open(q, "w", encoding="utf-8") as f:
                        f.write(text)
                else:
                    shutil.copy2(p, q)
        dirs.append(dest)
    if NEWER_ATTRS:
        dest = os.path.join(out, "newer-framework-attrs", "values")
        os.makedirs(dest)
        with open(os.path.join(dest, "attrs.xml"), "w") as f:
            f.write("<resources>\n%s</resources>\n" % "".join(
                '    <attr name="android_%s" format="string"/>\n' % a for a in sorted(NEWER_ATTRS)))
        dirs.append(os.path.dirname(dest))
    packages = sorted(set(packages) - {"com.sezamo.app"})
    open(stamp + ".packages", "w").write(" ".join(packages))
    open(stamp, "w").write(names)
    return dirs, packages


def app_res(out):
    """AAPT1 knows no res/navigation: a copy of src/main/res holds the graphs under xml/
    (@navigation/ references read @xml/); R.navigation is added after aapt (see navigation_r)."""
    res = os.path.join(root, "src", "main", "res")
    nav = os.path.join(res, "navigation")
    if not os.path.isdir(nav):
        return res, []
    copy = os.path.join(out, "appres")
    shutil.rmtree(copy, ignore_errors=True)
    shutil.copytree(res, copy, ignore=shutil.ignore_patterns("navigation"))
    os.makedirs(os.path.join(copy, "xml"), exist_ok=True)
    for n in os.listdir(nav):
        shutil.copy2(os.path.join(nav, n), os.path.join(copy, "xml", n))
    for dp, _, fs in os.walk(copy):
        for n in fs:
            if n.endswith(".xml"):
                q = os.path.join(dp, n)
                with open(q, encoding="utf-8") as f:
                    text = f.read()
                if "@navigation/" in text:
                    with open(q, "w", encoding="utf-8") as f:
                        f.write(text.replace("@navigation/", "@xml/"))
    return copy, sorted(n[:-4] for n in os.listdir(nav) if n.endswith(".xml"))


def navigation_r(gen, graphs):
    path = os.path.join(gen, "com", "sezamo", "app", "R.java")
    with open(path) as f:
        text = f.read()
    body = "".join("        public static final int %s = R.xml.%s;\n" % (g, g) for g in graphs)
    i = text.rindex("}")
    with open(path, "w") as f:
        f.write(text[:i] + "    public static final class navigation {\n" + body + "    }\n" + text[i:])


def run_aapt():
    out = os.path.join(target, "aapt")
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    os.makedirs(out, exist_ok=True)
    dirs, packages = library_res()
    res, graphs = app_res(out)
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "--no-crunch",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(out, "resources.ap_"),
           "-S", res]
    for d in dirs:
        cmd += ["-S", d]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode:
        sys.stderr.write(p.stderr)
        sys.exit("aapt failed")
    if graphs:
        navigation_r(gen, graphs)
    shutil.copy2(manifest, os.path.join(out, "AndroidManifest.xml"))
    props = os.path.join(target, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(out, "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(out, "resources.ap_"))
        f.write("android_custom_package=com.sezamo.app\n")


copy_sources()
unpack_aars()
extract_classes()
run_aapt()
