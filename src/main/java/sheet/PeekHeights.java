/*
 * A pair of sheet peek heights for the collapsed and semi-expanded states, with equality, hashing
 * and toString over both fields.
 */
package sheet;

public final class PeekHeights {
    public final int collapsed;
    public final int semiExpanded;

    public PeekHeights(int collapsed, int semiExpanded) {
        this.collapsed = collapsed;
        this.semiExpanded = semiExpanded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeekHeights)) {
            return false;
        }
        PeekHeights peekHeights = (PeekHeights) obj;
        if (this.collapsed != peekHeights.collapsed) {
            return false;
        }
        return this.semiExpanded == peekHeights.semiExpanded;
    }

    @Override
    public final int hashCode() {
        // For example, collapsed 2 and semiExpanded 5 hash to 2 * 31 + 5 = 67. This stays
        // consistent with equals because both use the same two fields.
        return Integer.hashCode(this.semiExpanded) + (Integer.hashCode(this.collapsed) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PeekHeights(collapsed=");
        sb.append(this.collapsed);
        sb.append(", semiExpanded=");
        return sb.append(this.semiExpanded).append(")").toString();
    }
}
