/*
 * Describes the navigation action to the content screen with a product, carrying an optional
 * product id. The id is kept in a map so that an unset id can be told apart from a set one. When
 * the id was never set, getArguments writes -1L into the Bundle.
 */
package cz.ixlatia.app.ui;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.util.HashMap;

public final class ToContentWithProductAction implements NavDirections {
  public final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public ToContentWithProductAction setProductId(long productId) {
    values.put("productId", productId);
    return this;
  }

  @SuppressWarnings("unchecked")
  public long getProductId() {
    // Throws NullPointerException on unboxing if setProductId was never called.
    return (long) values.get("productId");
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if(this.values.containsKey("productId")) {
      long productId = (long) this.values.get("productId");
      __result.putLong("productId", productId);
    } else {
      __result.putLong("productId", -1L);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.toContentWithProduct;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ToContentWithProductAction that = (ToContentWithProductAction) object;
    if (values.containsKey("productId") != that.values.containsKey("productId")) {
      return false;
    }
    // The value is compared only when both sides have it, so two actions without an id are equal.
    if (values.containsKey("productId") && getProductId() != that.getProductId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // An unset id hashes as -1L, the same value getArguments sends, and the action's resource id
    // also feeds the hash.
    long productId = values.containsKey("productId") ? getProductId() : -1L;
    return c_2.f((int) (productId ^ (productId >>> 32)), 31, 31, R.id.toContentWithProduct);
  }

  @Override
  public String toString() {
    return "ToContentWithProduct(actionId=" + getActionId() + "){"
        + "productId=" + getProductId()
        + "}";
  }
}
