/*
 * Wraps a copied byte array as a BouncyCastle key parameter flagged public rather than private.
 */
package app.data;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class ByteArrayValue extends AsymmetricKeyParameter {
    public final byte[] byteValues;

    public ByteArrayValue(byte[] values) {
        super(false);
        this.byteValues = org.bouncycastle.util.Arrays.clone(values);
    }
}
