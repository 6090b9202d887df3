package crypto.keys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * Adds an alias to BouncyCastle's AsymmetricKeyParameter; subclasses pass true for public keys
 * (the base holds whether the key is private).
 */
public class KeyMaterial extends AsymmetricKeyParameter {
    public final String alias;

    public KeyMaterial(boolean pub, String alias) {
        super(!pub);
        this.alias = alias;
    }
}
