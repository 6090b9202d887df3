/*
 * Wraps a copied short array as a key parameter flagged private.
 */
package app.data;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class ShortArrayValue extends AsymmetricKeyParameter {
    public final short[] shortValues;

    public ShortArrayValue(short[] values) {
        super(true);
        // Null values throws NullPointerException.
        this.shortValues = values.clone();
    }
}
