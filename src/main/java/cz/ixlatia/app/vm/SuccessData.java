/*
 * Immutable pair of top-up and total amounts, with equality, hashing and text based on both
 * values.
 */
package cz.ixlatia.app.vm;

public final class SuccessData {

    public final double topUp;
    public final double total;

    public SuccessData(double topUp, double total) {
        this.topUp = topUp;
        this.total = total;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SuccessData)) return false;

        SuccessData that = (SuccessData) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals consistent with Double.hashCode, so equal objects always hash alike.
        if (Double.compare(that.topUp, topUp)  != 0) return false;
        if (Double.compare(that.total, total)  != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Double.hashCode(this.topUp);
        int total = Double.hashCode(this.total);
        return (result * 31) + total;
    }

    @Override
    public String toString() {
        return "SuccessData(topUp=" + this.topUp + ", total=" + this.total + ")";
    }
}
