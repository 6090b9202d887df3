/*
 * Comparable type with no instance state whose compareTo always throws
 * UnsupportedOperationException, so sorting instances fails; the static block fixes
 * DEFAULT_VERSION at 0.
 */
package util.version;

import annotations.Marker;

@Marker
public final class Version implements Comparable<Version> {

    public static final int DEFAULT_VERSION;

    static {
        DEFAULT_VERSION = 0;
        int tooltipWidth = TooltipWidth.value;
    }

    @Override
    public int compareTo(Version other) {
        // Instances carry no state to compare
        throw new UnsupportedOperationException();
    }

}
