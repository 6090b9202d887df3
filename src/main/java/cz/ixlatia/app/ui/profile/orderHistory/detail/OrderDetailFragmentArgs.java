/*
 * Turns the order detail screen's Bundle into a map with one required long order id, read back
 * through getOrderId. Equality, hashing and the text form all depend on that single value, so two
 * instances for the same order compare equal.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class OrderDetailFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static OrderDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OrderDetailFragmentArgs orderDetailFragmentArgs = new OrderDetailFragmentArgs();
        bundle.setClassLoader(OrderDetailFragmentArgs.class.getClassLoader());
        // No default exists for the order id, so a Bundle without it is rejected with
        // IllegalArgumentException rather than producing an unusable instance.
        if (bundle.containsKey("orderId")) {
            orderDetailFragmentArgs.arguments.put("orderId", Long.valueOf(bundle.getLong("orderId")));
            return orderDetailFragmentArgs;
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
        OrderDetailFragmentArgs orderDetailFragmentArgs = (OrderDetailFragmentArgs) obj;
        return this.arguments.containsKey("orderId") == orderDetailFragmentArgs.arguments.containsKey("orderId") && getOrderId() == orderDetailFragmentArgs.getOrderId();
    }

    public int hashCode() {
        long orderId = getOrderId();
        // XOR of the upper and lower 32 bits plus 31; orderId 10 gives 41.
        return 31 + ((int) (orderId ^ (orderId >>> 32)));
    }

    public String toString() {
        return "OrderDetailFragmentArgs{orderId=" + getOrderId() + "}";
    }
}
