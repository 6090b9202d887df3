package crypto.keys;

public final class PrivateKeyMaterial extends KeyMaterial {

    public final byte[] keyBytes;

    /**
     * Always marked non-public; keyBytes is a copy of the argument.
     */
    public PrivateKeyMaterial(byte[] keyBytes, String alias) {
        super(false, alias);
        this.keyBytes = org.bouncycastle.util.Arrays.clone(keyBytes);
    }
}
