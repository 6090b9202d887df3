package cz.ixlatia.app.user.cart;

/**
 * Value holder for an int status whose equality, hash and text form depend only on that status, so
 * two results with the same status compare equal.
 */
public final class ChangesSyncResult {
    public final int status;

    public ChangesSyncResult(int status) {
        this.status = status;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ChangesSyncResult)) return false;
        return this.status == ((ChangesSyncResult) obj).status;
    }

    public int hashCode() {
        return Integer.hashCode(this.status);
    }

    public String toString() {
        return new StringBuilder("ChangesSyncResult(status=").append(this.status).append(")").toString();
    }
}
