/*
 * Builds the navigation request for the toShoppingList action from a list id and a required code,
 * with an optional name read from the same map. The constructor fills the id and code.
 * getArguments turns the map into a Bundle and supplies an empty name when none was put. equals,
 * hashCode and toString read through the getters.
 */
package cz.ixlatia.app.ui.shoppinglists;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.util.HashMap;

public final class ToShoppingListDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * There is no name parameter, so the name key stays absent unless a caller puts it into the
   * public map.
   */
  public ToShoppingListDirections(long shoppingListId, @NonNull String shoppingListCode) {
    if (shoppingListCode == null) {
      throw new IllegalArgumentException("Argument \"shoppingListCode\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("shoppingListId", shoppingListId);
    this.arguments.put("shoppingListCode", shoppingListCode);
  }

  public long getShoppingListId() {
    // Unboxes the stored Long; the constructor always puts the id, so this works for instances it
    // builds.
    return (long) arguments.get("shoppingListId");
  }

  @NonNull
  public String getShoppingListCode() {
    return (String) arguments.get("shoppingListCode");
  }

  @Nullable
  public String getShoppingListName() {
    // Returns null while the name key is absent, which is the state the constructor leaves.
    return (String) arguments.get("shoppingListName");
  }

  @Override
  @SuppressWarnings({"unchecked", "MissingPermission"})
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("shoppingListId")) {
      long shoppingListId;
      shoppingListId = (long) arguments.get("shoppingListId");
      __result.putLong("shoppingListId", shoppingListId);
    }
    if (arguments.containsKey("shoppingListCode")) {
      String shoppingListCode;
      shoppingListCode = (String) arguments.get("shoppingListCode");
      __result.putString("shoppingListCode", shoppingListCode);
    }
    // Both branches write the name key, so the receiving Bundle always contains it, as an empty
    // string when no name was put.
    if (arguments.containsKey("shoppingListName")) {
      String shoppingListName;
      shoppingListName = (String) arguments.get("shoppingListName");
      __result.putString("shoppingListName", shoppingListName);
    } else {
      __result.putString("shoppingListName", "");
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.toShoppingList;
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
    ToShoppingListDirections that = (ToShoppingListDirections) object;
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
    // Key presence is compared here too, so a missing name and an explicitly stored empty name are
    // unequal, even though getArguments writes the same empty string for both.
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
    result = 31 * result + (int) (getShoppingListId() ^ (getShoppingListId() >>> 32));
    result = 31 * result + (getShoppingListCode() != null ? getShoppingListCode().hashCode() : 0);
    // A missing name contributes 0 at this step.
    result = 31 * result + (getShoppingListName() != null ? getShoppingListName().hashCode() : 0);
    result = 31 * result + R.id.toShoppingList;
    return result;
  }

  @Override
  public String toString() {
    return "ToShoppingList(actionId=2131364129){"
        + "shoppingListId=" + getShoppingListId()
        + ", shoppingListCode=" + getShoppingListCode()
        + ", shoppingListName=" + getShoppingListName()
        + "}";
  }
}
