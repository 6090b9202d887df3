package crypto.keys;

public final class PublicKeyMaterial extends KeyMaterial {

    public final byte[] keyBytes;

    /**
     * Always marked public; keyBytes is set from a_2.a applied to the argument.
     */
    public PublicKeyMaterial(byte[] keyBytes, String alias) {
        super(true, alias);
        this.keyBytes = org.bouncycastle.util.a_2.a(keyBytes);
    }
}
