/*
 * Holds the single navigation argument "summary" in the arguments map. fromBundle fills the map
 * from a Bundle and getSummary reads the value back, while equals, hashCode and toString all go
 * through getSummary.
 */
package cz.ixlatia.app.ui.order.confirmation;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class OrderSuccessFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static OrderSuccessFragmentArgs fromBundle(Bundle bundle) {
        OrderSuccessFragmentArgs f = new OrderSuccessFragmentArgs();
        // The string is read only when this check passes, and otherwise construction stops with
        // IllegalArgumentException. No null check follows, so a null value from getString is
        // stored as is.
        if (c_2.n(OrderSuccessFragmentArgs.class, bundle, "summary")) {
            String s = bundle.getString("summary");
            f.arguments.put("summary", s);
        } else {
            throw new IllegalArgumentException("Required argument \"summary\" is missing and does not have an android:defaultValue");
        }
        return f;
    }

    public final String getSummary() {
        return (String) arguments.get("summary");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            OrderSuccessFragmentArgs that = (OrderSuccessFragmentArgs) o;
            if (arguments.containsKey("summary") != that.arguments.containsKey("summary")) {
                return false;
            }
            return getSummary() != null ? getSummary().equals(that.getSummary()) : that.getSummary() == null;
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Hashing starts at 1 and folds in the summary's hash, or 0 for null. A null summary gives
        // 31, and a summary whose hash is 5 gives 36.
        result = 31 * result + (getSummary() != null ? getSummary().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "OrderSuccessFragmentArgs{" +
                "summary=" + getSummary() +
                "}";
    }
}
