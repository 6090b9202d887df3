package util.keys;

/**
 * Equality and hashing are not supported; both always throw.
 */
public final class SentinelKey {
    @Override
    public final boolean equals(Object o) {
        // throw null raises NullPointerException; never use instances as keys.
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
