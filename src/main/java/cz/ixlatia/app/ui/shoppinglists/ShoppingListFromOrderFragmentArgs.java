/*
 * Reads a required order id from a navigation Bundle and exposes it as a long. fromBundle throws
 * when the key is absent, and getOrderId, equals, hashCode and toString all read the value it
 * stored.
 */
package cz.ixlatia.app.ui.shoppinglists;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class ShoppingListFromOrderFragmentArgs implements androidx.navigation.NavArgs {
  public final HashMap arguments = new HashMap();

  public ShoppingListFromOrderFragmentArgs() {
  }

  @NonNull
  public static ShoppingListFromOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShoppingListFromOrderFragmentArgs __result = new ShoppingListFromOrderFragmentArgs();
    bundle.setClassLoader(ShoppingListFromOrderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderId")) {
      long orderId;
      orderId = bundle.getLong("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      // orderId has no default, so a bundle without it cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getOrderId() {
    // Unboxes the stored Long. With no orderId in the map, the cast of null throws
    // NullPointerException, so call this only on an instance filled by fromBundle.
    return (long) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShoppingListFromOrderFragmentArgs that = (ShoppingListFromOrderFragmentArgs) object;
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != that.getOrderId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, an orderId of 1 gives 31 * 1 + (1 ^ 0) = 32.
    result = 31 * result + (int) (getOrderId() ^ (getOrderId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ShoppingListFromOrderFragmentArgs{"
        + "orderId=" + getOrderId()
        + "}";
  }
}
