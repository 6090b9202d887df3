package crypto.keys;

import params.KeyParameters;

/**
 * Adds an alias to KeyParameters; subclasses pass true for public keys.
 */
public class KeyMaterial extends KeyParameters {
    public final String alias;

    public KeyMaterial(boolean pub, String alias) {
        super(pub);
        this.alias = alias;
    }
}
