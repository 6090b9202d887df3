/*
 * Reads the single required shoppingListCode argument from a navigation Bundle into a string-keyed
 * map and exposes it through a typed getter. fromBundle fills the map, and equals, hashCode and
 * toString all read through getShoppingListCode, so they see whatever fromBundle stored.
 */
package cz.ixlatia.app.ui.shoppinglists;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class PreloadShoppingListFragmentArgs implements androidx.navigation.NavArgs {
  /**
   * Keyed by argument name; after a successful fromBundle it holds just the shoppingListCode
   * entry.
   */
  public final HashMap arguments = new HashMap();

  public PreloadShoppingListFragmentArgs() {
  }

  @NonNull
  public static PreloadShoppingListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PreloadShoppingListFragmentArgs __result = new PreloadShoppingListFragmentArgs();
    // Set so the Bundle can unparcel its contents with this app's classes before any key is read.
    bundle.setClassLoader(PreloadShoppingListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("shoppingListCode")) {
      String shoppingListCode;
      shoppingListCode = bundle.getString("shoppingListCode");
      if (shoppingListCode == null) {
        throw new IllegalArgumentException("Argument \"shoppingListCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("shoppingListCode", shoppingListCode);
    } else {
      // A missing key and a null value both reject the bundle, so a result returned by fromBundle
      // always holds a non-null code.
      throw new IllegalArgumentException("Required argument \"shoppingListCode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getShoppingListCode() {
    return (String) arguments.get("shoppingListCode");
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
    PreloadShoppingListFragmentArgs that = (PreloadShoppingListFragmentArgs) object;
    if (arguments.containsKey("shoppingListCode") != that.arguments.containsKey("shoppingListCode")) {
      return false;
    }
    if (getShoppingListCode() != null ? !getShoppingListCode().equals(that.getShoppingListCode()) : that.getShoppingListCode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null code gives 31 * 1 + 0 = 31; otherwise the string's hash is added to 31.
    result = 31 * result + (getShoppingListCode() != null ? getShoppingListCode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PreloadShoppingListFragmentArgs{"
        + "shoppingListCode=" + getShoppingListCode()
        + "}";
  }
}
