/*
 * Value holder for a single mutable int state. It is compared and hashed by that int alone, so
 * instances with equal state are equal.
 */
package cz.ixlatia.app.auth;

import androidx.annotation.NonNull;

public final class AuthState implements Cloneable {

    public int state;

    public AuthState(int state) {
        this.state = state;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AuthState)) return false;
        AuthState other = (AuthState) obj;
        return this.state == other.state;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself; for example, state 3 hashes to 3.
        int result = Integer.hashCode(state);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "AuthState(state=" + state + ")";
    }

    @NonNull
    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies the int field, giving an independent instance whose state can change
        // separately.
        return super.clone();
    }

}
