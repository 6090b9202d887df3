/*
 * Parses the buy-again screen's navigation arguments from a Bundle into a map holding one required
 * order id. fromBundle is the way to get a usable instance: one made with the implicit constructor
 * has an empty map, so getOrderId on it fails with a NullPointerException while unboxing.
 */
package cz.ixlatia.app.ui.profile.orderHistory;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class BuyAgainFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static BuyAgainFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BuyAgainFragmentArgs buyAgainFragmentArgs = new BuyAgainFragmentArgs();
        bundle.setClassLoader(BuyAgainFragmentArgs.class.getClassLoader());
        // A missing key throws instead of defaulting, because this argument has no declared
        // default value.
        if (bundle.containsKey("orderId")) {
            buyAgainFragmentArgs.arguments.put("orderId", Long.valueOf(bundle.getLong("orderId")));
            return buyAgainFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }

    public long getOrderId() {
        return ((Long) this.arguments.get("orderId")).longValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BuyAgainFragmentArgs buyAgainFragmentArgs = (BuyAgainFragmentArgs) obj;
        return this.arguments.containsKey("orderId") == buyAgainFragmentArgs.arguments.containsKey("orderId") && getOrderId() == buyAgainFragmentArgs.getOrderId();
    }

    public int hashCode() {
        long orderId = getOrderId();
        // Folds the long's upper and lower halves into an int; for orderId 5 the result is 31 + 5
        // = 36.
        return 31 + ((int) (orderId ^ (orderId >>> 32)));
    }

    public String toString() {
        return "BuyAgainFragmentArgs{orderId=" + getOrderId() + "}";
    }
}
