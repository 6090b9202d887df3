package crypto.keys;

public final class PrivateKeyMaterial extends KeyMaterial {

    public final byte[] keyBytes;

    /**
     * Always marked non-public; keyBytes is set from a_2.a applied to the argument.
     */
    public PrivateKeyMaterial(byte[] keyBytes, String alias) {
        super(false, alias);
        this.keyBytes = org.bouncycastle.util.a_2.a(keyBytes);
    }
}
