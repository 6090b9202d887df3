/*
 * Reads three arguments from a Bundle into the arguments map and exposes them through typed
 * getters. orderId and orderHash are required and orderRating is optional. fromBundle checks the
 * keys in the order orderId, orderHash, orderRating, so the first missing required key is the one
 * named in the exception. equals and hashCode compare all three values through the getters.
 */
package cz.ixlatia.app.ui.orderrating;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class OrderRatingFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static OrderRatingFragmentArgs fromBundle(Bundle bundle) {
        OrderRatingFragmentArgs f = new OrderRatingFragmentArgs();
        if (c_2.n(OrderRatingFragmentArgs.class, bundle, "orderId")) {
            long orderId = bundle.getLong("orderId");
            // The long is boxed to Long here, and getOrderId casts and unboxes it again, so the
            // stored type must stay Long.
            f.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("orderHash")) {
            String orderHash = bundle.getString("orderHash");
            // A key that is present but holds null is rejected separately from a missing key, so a
            // stored orderHash is never null.
            if (orderHash == null) {
                throw new IllegalArgumentException("Argument \"orderHash\" is marked as non-null but was passed a null value.");
            }
            f.arguments.put("orderHash", orderHash);
        } else {
            throw new IllegalArgumentException("Required argument \"orderHash\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("orderRating")) {
            int orderRating = bundle.getInt("orderRating");
            f.arguments.put("orderRating", orderRating);
        } else {
            // Without the key the rating defaults to -1, so getOrderRating on an instance from
            // fromBundle never unboxes a missing value.
            f.arguments.put("orderRating", -1);
        }
        return f;
    }

    public final String getOrderHash() {
        return (String) arguments.get("orderHash");
    }

    public final long getOrderId() {
        return (Long) arguments.get("orderId");
    }

    public final int getOrderRating() {
        return (Integer) arguments.get("orderRating");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        } else {
            OrderRatingFragmentArgs that = (OrderRatingFragmentArgs) o;
            if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
                return false;
            }
            if (getOrderId() != that.getOrderId()) {
                return false;
            }
            if (arguments.containsKey("orderHash") != that.arguments.containsKey("orderHash")) {
                return false;
            }
            if (getOrderHash() != null ? !getOrderHash().equals(that.getOrderHash()) : that.getOrderHash() != null) {
                return false;
            }
            if (arguments.containsKey("orderRating") != that.arguments.containsKey("orderRating")) {
                return false;
            }
            return getOrderRating() == that.getOrderRating();
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // The 64-bit id is folded to 32 bits by XOR of its upper and lower halves. For example, id
        // 5, orderHash "a" (hash 97) and the default rating -1 give 31+5=36, then 36*31+97=1213,
        // then 1213*31-1=37602.
        result = 31 * result + (int) (getOrderId() ^ (getOrderId() >>> 32));
        result = 31 * result + (getOrderHash() != null ? getOrderHash().hashCode() : 0);
        result = 31 * result + getOrderRating();
        return result;
    }

    @Override
    public final String toString() {
        return "OrderRatingFragmentArgs{" +
                "orderId=" + getOrderId() +
                ", orderHash=" + getOrderHash() +
                ", orderRating=" + getOrderRating() +
                "}";
    }
}
