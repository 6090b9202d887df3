/*
 * Pairs a cached value with an absolute expiry time: the wall-clock milliseconds at construction
 * plus ttl.
 */
package cz.ixlatia.common;

import cz.ixlatia.domain.common.Response;

public final class ExpiringValue<DATA> {
    public final DATA value;
    public final long expiresAt;

    public ExpiringValue(Response value, long ttl) {
        this.value = (DATA) value;
        this.expiresAt = System.currentTimeMillis() + ttl;
    }
}
