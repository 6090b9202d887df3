/*
 * Holds the shopping list id, code and name passed to a screen, and converts them to and from a
 * Bundle with a default for each key. fromBundle fills all three keys, using 0, null and an empty
 * name when a key is absent. toBundle writes back only the keys present in the map, so values read
 * by fromBundle survive a round trip. The two-argument constructor sets the name to an empty
 * string, while the no-arg constructor leaves the map empty for fromBundle to fill.
 */
package cz.ixlatia.app.ui.shoppinglists;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public final class ShoppingListFragmentArgs implements androidx.navigation.NavArgs {
  public final HashMap arguments = new HashMap();

  public ShoppingListFragmentArgs() {
  }

  /**
   * The name is not a parameter here and starts empty, matching the default fromBundle uses for an
   * absent name.
   */
  public ShoppingListFragmentArgs(long shoppingListId, @Nullable String shoppingListCode) {
    this.arguments.put("shoppingListId", shoppingListId);
    this.arguments.put("shoppingListCode", shoppingListCode);
    this.arguments.put("shoppingListName", "");
  }

  @NonNull
  public static ShoppingListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShoppingListFragmentArgs __result = new ShoppingListFragmentArgs();
    bundle.setClassLoader(ShoppingListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("shoppingListId")) {
      long shoppingListId;
      // getLong returns a primitive, and the map stores it boxed as a Long.
      shoppingListId = bundle.getLong("shoppingListId");
      __result.arguments.put("shoppingListId", shoppingListId);
    } else {
      __result.arguments.put("shoppingListId", 0L);
    }
    if (bundle.containsKey("shoppingListCode")) {
      String shoppingListCode;
      // A null code is accepted here, unlike the name below.
      shoppingListCode = bundle.getString("shoppingListCode");
      __result.arguments.put("shoppingListCode", shoppingListCode);
    } else {
      __result.arguments.put("shoppingListCode", null);
    }
    if (bundle.containsKey("shoppingListName")) {
      String shoppingListName;
      shoppingListName = bundle.getString("shoppingListName");
      // A name key that is present but null is rejected, while an absent key falls back to an
      // empty string.
      if (shoppingListName == null) {
        throw new IllegalArgumentException("Argument \"shoppingListName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("shoppingListName", shoppingListName);
    } else {
      __result.arguments.put("shoppingListName", "");
    }
    return __result;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Keys absent from the map are left out of the Bundle rather than written with defaults.
    if (arguments.containsKey("shoppingListId")) {
      __result.putLong("shoppingListId", (long) arguments.get("shoppingListId"));
    }
    if (arguments.containsKey("shoppingListCode")) {
      __result.putString("shoppingListCode", (String) arguments.get("shoppingListCode"));
    }
    if (arguments.containsKey("shoppingListName")) {
      __result.putString("shoppingListName", (String) arguments.get("shoppingListName"));
    }
    return __result;
  }

  public long getShoppingListId() {
    Object shoppingListId = arguments.get("shoppingListId");
    // Falls back to 0 when the map has no id, as with the no-arg constructor before anything is
    // put.
    return shoppingListId != null ? (long) shoppingListId : 0L;
  }

  @Nullable
  public String getShoppingListCode() {
    return (String) arguments.get("shoppingListCode");
  }

  @NonNull
  public String getShoppingListName() {
    return (String) arguments.get("shoppingListName");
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
    ShoppingListFragmentArgs that = (ShoppingListFragmentArgs) object;
    // Presence of each key is compared before its value, so an absent id and an id stored as 0 are
    // not equal, even though both getters return 0.
    if (arguments.containsKey("shoppingListId") != that.arguments.containsKey("shoppingListId")) {
      return false;
    }
    if (getShoppingListId() != that.getShoppingListId()) {
      return false;
    }
    if (arguments.containsKey("shoppingListCode") != that.arguments.containsKey("shoppingListCode")) {
      return false;
    }
    if (getShoppingListCode() != null ? !getShoppingListCode().equals(that.getShoppingListCode()) : that.getShoppingListCode() != null) {
      return false;
    }
    if (arguments.containsKey("shoppingListName") != that.arguments.containsKey("shoppingListName")) {
      return false;
    }
    if (getShoppingListName() != null ? !getShoppingListName().equals(that.getShoppingListName()) : that.getShoppingListName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XOR-ing its high and low halves; for id 5 this gives 5,
    // so the result is 31 + 5 = 36 before the code and name are mixed in.
    result = 31 * result + (int) (getShoppingListId() ^ (getShoppingListId() >>> 32));
    result = 31 * result + (getShoppingListCode() != null ? getShoppingListCode().hashCode() : 0);
    result = 31 * result + (getShoppingListName() != null ? getShoppingListName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShoppingListFragmentArgs{"
        + "shoppingListId=" + getShoppingListId()
        + ", shoppingListCode=" + getShoppingListCode()
        + ", shoppingListName=" + getShoppingListName()
        + "}";
  }
}
