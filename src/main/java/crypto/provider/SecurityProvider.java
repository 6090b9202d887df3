package crypto.provider;

import java.security.Provider;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Uses the installed "BC" provider when it is a {@link BundledProvider}, otherwise a shared fallback instance.
 */
public final class SecurityProvider extends ProviderHolder {
    /**
     * volatile lets reads outside the class lock see the instance written under it.
     */
    public static volatile BouncyCastleProvider sharedProvider;

    public SecurityProvider() {
        super(resolveProvider());
    }

    private static Provider resolveProvider() {
        // The class lock covers the lookup, the null check and the creation, so concurrent
        // constructors share one fallback.
        synchronized (SecurityProvider.class) {
            final Provider provider = Security.getProvider("BC");
            if (provider instanceof BouncyCastleProvider) {
                return provider;
            }

            // Fall back to one shared instance when "BC" is missing or of another type.
            if (sharedProvider == null) {
                sharedProvider = new BouncyCastleProvider();
            }
            return sharedProvider;
        }
    }

}
