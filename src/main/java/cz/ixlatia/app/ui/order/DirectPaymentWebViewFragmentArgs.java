/*
 * Holds the navigation arguments for a direct-payment web view fragment: one required providerUrl
 * string read from a Bundle. Values live in a HashMap keyed by argument name, which equals,
 * hashCode and toString read through getProviderUrl.
 */
package cz.ixlatia.app.ui.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public final class DirectPaymentWebViewFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static DirectPaymentWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DirectPaymentWebViewFragmentArgs directPaymentWebViewFragmentArgs = new DirectPaymentWebViewFragmentArgs();
        // A null providerUrl value throws. When the check on the bundle fails, the
        // missing-argument exception is thrown instead.
        if (android.support.v4.media.c_2.n(DirectPaymentWebViewFragmentArgs.class, bundle, "providerUrl")) {
            String string = bundle.getString("providerUrl");
            if (string != null) {
                directPaymentWebViewFragmentArgs.arguments.put("providerUrl", string);
                return directPaymentWebViewFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"providerUrl\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"providerUrl\" is missing and does not have an android:defaultValue");
    }

    @Nullable
    public String getProviderUrl() {
        return (String) this.arguments.get("providerUrl");
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DirectPaymentWebViewFragmentArgs directPaymentWebViewFragmentArgs = (DirectPaymentWebViewFragmentArgs) obj;
        // Args with and without the key are unequal even if both values read as null; otherwise
        // the URLs are compared null-safely.
        if (this.arguments.containsKey("providerUrl") != directPaymentWebViewFragmentArgs.arguments.containsKey("providerUrl")) {
            return false;
        }
        return getProviderUrl() == null ? directPaymentWebViewFragmentArgs.getProviderUrl() == null : getProviderUrl().equals(directPaymentWebViewFragmentArgs.getProviderUrl());
    }

    @Override
    public int hashCode() {
        // A null URL hashes to 31; otherwise the hash is 31 plus the string's hash.
        return 31 + (getProviderUrl() != null ? getProviderUrl().hashCode() : 0);
    }

    @NonNull
    @Override
    public String toString() {
        return "DirectPaymentWebViewFragmentArgs{providerUrl=" + getProviderUrl() + "}";
    }
}
