/*
 * Immutable value holding two flags and an expiration timestamp, whose equality, hash and text
 * form are each built from all three fields.
 */
package cz.ixlatia.app.vm.profile;

public final class BabyClubInfo {
    public final boolean isActive;
    public final long expirationTimestamp;
    public final boolean showBabyClub;

    public BabyClubInfo(boolean isActive, boolean showBabyClub) {
        this.isActive = isActive;
        // The only constructor always sets this to 0, so two instances built with the same two
        // flags are equal and hash alike.
        this.expirationTimestamp = 0L;
        this.showBabyClub = showBabyClub;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof BabyClubInfo) {
            BabyClubInfo o = (BabyClubInfo) other;
            return this.isActive == o.isActive && this.expirationTimestamp == o.expirationTimestamp && this.showBabyClub == o.showBabyClub;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Flags count as 1 or 0. For isActive true, timestamp 0 and showBabyClub false: 1*31 = 31,
        // then (0+31)*31 = 961, then 961+0 = 961.
        int result = (this.isActive ? 1 : 0) * 31;
        result = (Long.hashCode(this.expirationTimestamp) + result) * 31;
        return result + (this.showBabyClub ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BabyClubInfo(isActive=");
        sb.append(this.isActive);
        sb.append(", expirationTimestamp=");
        sb.append(this.expirationTimestamp);
        sb.append(", showBabyClub=");
        return sb.append(this.showBabyClub).append(")").toString();
    }
}
