/*
 * Packages the arguments for the toShoppingListActions navigation action: an optional title, an
 * array of action items, a list id and name, a product category id and a repeat day. The
 * constructor checks the three non-null reference arguments and then stores all six in the map.
 * getArguments copies them into a Bundle using a type-specific put for each, and getActionId names
 * the action. equals, hashCode and toString read every argument back through the getters.
 */
package cz.ixlatia.app.ui.shoppinglists;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.app.ui.shoppinglists.actions.vo.ShoppingListActionVo;
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public final class ToShoppingListActionsDirections implements NavDirections {
  /**
   * Keyed by argument name, with the primitive ids boxed as Long; the getters cast values back out
   * of it.
   */
  public final HashMap arguments = new HashMap();

  /**
   * title is the only reference argument allowed to be null; the other three are checked below
   * before anything is stored.
   */
  public ToShoppingListActionsDirections(@Nullable String title, @NonNull ShoppingListActionVo[] actions, long shoppingListId, @NonNull String shoppingListName, long productCategoryId, @NonNull ShoppingListSettingsDayOfWeek repeatDay) {
    if (actions == null) {
      throw new IllegalArgumentException("Argument \"actions\" is marked as non-null but was passed a null value.");
    }
    if (shoppingListName == null) {
      throw new IllegalArgumentException("Argument \"shoppingListName\" is marked as non-null but was passed a null value.");
    }
    if (repeatDay == null) {
      throw new IllegalArgumentException("Argument \"repeatDay\" is marked as non-null but was passed a null value.");
    }
    // title is stored even when null, so its key is present and getArguments writes it as a null
    // string.
    this.arguments.put("title", title);
    this.arguments.put("actions", actions);
    this.arguments.put("shoppingListId", shoppingListId);
    this.arguments.put("shoppingListName", shoppingListName);
    this.arguments.put("productCategoryId", productCategoryId);
    this.arguments.put("repeatDay", repeatDay);
  }

  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @NonNull
  public ShoppingListActionVo[] getActions() {
    // Returns the array held in the map rather than a copy, so changes made through it show up in
    // later getArguments calls.
    return (ShoppingListActionVo[]) arguments.get("actions");
  }

  public long getShoppingListId() {
    return (long) arguments.get("shoppingListId");
  }

  @NonNull
  public String getShoppingListName() {
    return (String) arguments.get("shoppingListName");
  }

  public long getProductCategoryId() {
    return (long) arguments.get("productCategoryId");
  }

  @NonNull
  public ShoppingListSettingsDayOfWeek getRepeatDay() {
    return (ShoppingListSettingsDayOfWeek) arguments.get("repeatDay");
  }

  @Override
  @SuppressWarnings({"unchecked", "MissingPermission"})
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      String title;
      title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("actions")) {
      ShoppingListActionVo[] actions;
      actions = (ShoppingListActionVo[]) arguments.get("actions");
      // putParcelableArray takes a Parcelable array, so ShoppingListActionVo must implement
      // Parcelable for this call to compile.
      __result.putParcelableArray("actions", actions);
    }
    if (arguments.containsKey("shoppingListId")) {
      long shoppingListId;
      shoppingListId = (long) arguments.get("shoppingListId");
      __result.putLong("shoppingListId", shoppingListId);
    }
    if (arguments.containsKey("shoppingListName")) {
      String shoppingListName;
      shoppingListName = (String) arguments.get("shoppingListName");
      __result.putString("shoppingListName", shoppingListName);
    }
    if (arguments.containsKey("productCategoryId")) {
      long productCategoryId;
      productCategoryId = (long) arguments.get("productCategoryId");
      __result.putLong("productCategoryId", productCategoryId);
    }
    if (arguments.containsKey("repeatDay")) {
      ShoppingListSettingsDayOfWeek repeatDay;
      repeatDay = (ShoppingListSettingsDayOfWeek) arguments.get("repeatDay");
      // The branch is chosen from the class, so every repeat day takes the same one; a null value
      // is put as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(ShoppingListSettingsDayOfWeek.class) || repeatDay == null) {
        __result.putParcelable("repeatDay", (Parcelable) Parcelable.class.cast(repeatDay));
      } else if (Serializable.class.isAssignableFrom(ShoppingListSettingsDayOfWeek.class)) {
        __result.putSerializable("repeatDay", (Serializable) Serializable.class.cast(repeatDay));
      } else {
        // Thrown only when the day class implements neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(ShoppingListSettingsDayOfWeek.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.toShoppingListActions;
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
    ToShoppingListActionsDirections that = (ToShoppingListActionsDirections) object;
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("actions") != that.arguments.containsKey("actions")) {
      return false;
    }
    // Arrays use Object.equals, which is identity, so two directions built from equal but separate
    // arrays are not equal.
    if (getActions() != null ? !getActions().equals(that.getActions()) : that.getActions() != null) {
      return false;
    }
    if (arguments.containsKey("shoppingListId") != that.arguments.containsKey("shoppingListId")) {
      return false;
    }
    if (getShoppingListId() != that.getShoppingListId()) {
      return false;
    }
    if (arguments.containsKey("shoppingListName") != that.arguments.containsKey("shoppingListName")) {
      return false;
    }
    if (getShoppingListName() != null ? !getShoppingListName().equals(that.getShoppingListName()) : that.getShoppingListName() != null) {
      return false;
    }
    if (arguments.containsKey("productCategoryId") != that.arguments.containsKey("productCategoryId")) {
      return false;
    }
    if (getProductCategoryId() != that.getProductCategoryId()) {
      return false;
    }
    if (arguments.containsKey("repeatDay") != that.arguments.containsKey("repeatDay")) {
      return false;
    }
    if (getRepeatDay() != null ? !getRepeatDay().equals(that.getRepeatDay()) : that.getRepeatDay() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    // Arrays.hashCode hashes the elements, so the result does not depend on which array instance
    // holds them.
    result = 31 * result + Arrays.hashCode(getActions());
    result = 31 * result + (int) (getShoppingListId() ^ (getShoppingListId() >>> 32));
    result = 31 * result + (getShoppingListName() != null ? getShoppingListName().hashCode() : 0);
    // Each long is folded by XOR of its two halves; for example, a category id of 2 adds 2 at this
    // step.
    result = 31 * result + (int) (getProductCategoryId() ^ (getProductCategoryId() >>> 32));
    result = 31 * result + (getRepeatDay() != null ? getRepeatDay().hashCode() : 0);
    result = 31 * result + R.id.toShoppingListActions;
    return result;
  }

  @Override
  public String toString() {
    // The actions array is printed as its identity string, not its elements.
    return "ToShoppingListActions(actionId=2131364131){"
        + "title=" + getTitle()
        + ", actions=" + getActions()
        + ", shoppingListId=" + getShoppingListId()
        + ", shoppingListName=" + getShoppingListName()
        + ", productCategoryId=" + getProductCategoryId()
        + ", repeatDay=" + getRepeatDay()
        + "}";
  }
}
