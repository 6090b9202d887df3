package crypto.keys;

public final class PublicKeyMaterial extends KeyMaterial {

    public final byte[] keyBytes;

    /**
     * Always marked public; keyBytes is a copy of the argument.
     */
    public PublicKeyMaterial(byte[] keyBytes, String alias) {
        super(true, alias);
        this.keyBytes = org.bouncycastle.util.Arrays.clone(keyBytes);
    }
}
