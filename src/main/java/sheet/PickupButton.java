/*
 * Holds the pickup button's animation progress and whether it is shown, with equality and hashing
 * over both fields.
 */
package sheet;

public final class PickupButton {
    public final double animationFraction;
    public final boolean show;

    public PickupButton(double animationFraction, boolean show) {
        this.animationFraction = animationFraction;
        this.show = show;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PickupButton)) {
            return false;
        }
        PickupButton pickupButton = (PickupButton) obj;
        // Double.compare keeps equals consistent with Double.hashCode, including for NaN and
        // signed zero.
        if (Double.compare(this.animationFraction, pickupButton.animationFraction) != 0) {
            return false;
        }
        return this.show == pickupButton.show;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the fraction's hash, plus 1 when shown or 0 when hidden, so the
        // shown and hidden states with the same fraction hash one apart.
        int hashCode = Double.hashCode(this.animationFraction) * 31;
        int showHash = this.show ? 1 : 0;
        return hashCode + showHash;
    }

    @Override
    public final String toString() {
        return "PickupButton(animationFraction=" + this.animationFraction + ", show=" + this.show + ")";
    }
}
