/*
 * A pair of alpha levels for sheet content in the collapsed and expanded states, compared by
 * value.
 */
package sheet;

public final class ContentAlpha {
    public final double collapsed;
    public final double expanded;

    public ContentAlpha(double collapsed, double expanded) {
        this.collapsed = collapsed;
        this.expanded = expanded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentAlpha)) {
            return false;
        }
        ContentAlpha contentAlpha = (ContentAlpha) obj;
        // Double.compare, unlike ==, treats NaN as equal to NaN and tells 0.0 from -0.0, which
        // matches Double.hashCode.
        if (Double.compare(this.collapsed, contentAlpha.collapsed) != 0) {
            return false;
        }
        return Double.compare(this.expanded, contentAlpha.expanded) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 times the collapsed hash plus the expanded hash.
        return Double.hashCode(this.expanded) + (Double.hashCode(this.collapsed) * 31);
    }

    @Override
    public final String toString() {
        return "ContentAlpha(collapsed=" + this.collapsed + ", expanded=" + this.expanded + ")";
    }
}
