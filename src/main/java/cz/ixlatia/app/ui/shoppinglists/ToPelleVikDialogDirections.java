/*
 * Builds the navigation request for the toPelleVikDialog action and turns the day and list id held
 * in its map into a Bundle on demand. getArguments picks Parcelable or Serializable storage for
 * the day by checking the day's class, and getActionId supplies the action id. equals compares
 * both arguments, and hashCode mixes in the action id as well.
 */
package cz.ixlatia.app.ui.shoppinglists;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation request for R.id.toPelleVikDialog. It carries the selected day and the
 * shopping list id, and the constructor always sets both.
 */
public final class ToPelleVikDialogDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ToPelleVikDialogDirections(@NonNull ShoppingListSettingsDayOfWeek selectedDay, long shoppingListId) {
    // Rejecting null here keeps getSelectedDay's non-null return true for instances built by this
    // constructor.
    if (selectedDay == null) {
      throw new IllegalArgumentException("Argument \"selectedDay\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("selectedDay", selectedDay);
    this.arguments.put("shoppingListId", shoppingListId);
  }

  @NonNull
  public ShoppingListSettingsDayOfWeek getSelectedDay() {
    return (ShoppingListSettingsDayOfWeek) arguments.get("selectedDay");
  }

  public long getShoppingListId() {
    // Unboxes the stored Long, so the id must be in the map, which the constructor ensures.
    return (long) arguments.get("shoppingListId");
  }

  @Override
  @SuppressWarnings({"unchecked", "MissingPermission"})
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedDay")) {
      ShoppingListSettingsDayOfWeek selectedDay;
      selectedDay = (ShoppingListSettingsDayOfWeek) arguments.get("selectedDay");
      // The check is made on the class, not on the value, so every day takes the same branch; a
      // null value is put as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(ShoppingListSettingsDayOfWeek.class) || selectedDay == null) {
        __result.putParcelable("selectedDay", (Parcelable) Parcelable.class.cast(selectedDay));
      } else if (Serializable.class.isAssignableFrom(ShoppingListSettingsDayOfWeek.class)) {
        __result.putSerializable("selectedDay", (Serializable) Serializable.class.cast(selectedDay));
      } else {
        // Reached only if the day's class implements neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(ShoppingListSettingsDayOfWeek.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("shoppingListId")) {
      long shoppingListId;
      shoppingListId = (long) arguments.get("shoppingListId");
      __result.putLong("shoppingListId", shoppingListId);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.toPelleVikDialog;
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
    ToPelleVikDialogDirections that = (ToPelleVikDialogDirections) object;
    if (arguments.containsKey("selectedDay") != that.arguments.containsKey("selectedDay")) {
      return false;
    }
    if (getSelectedDay() != null ? !getSelectedDay().equals(that.getSelectedDay()) : that.getSelectedDay() != null) {
      return false;
    }
    if (arguments.containsKey("shoppingListId") != that.arguments.containsKey("shoppingListId")) {
      return false;
    }
    if (getShoppingListId() != that.getShoppingListId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSelectedDay() != null ? getSelectedDay().hashCode() : 0);
    result = 31 * result + (int) (getShoppingListId() ^ (getShoppingListId() >>> 32));
    // Adds the action id as the final term, after the day's hash and the folded list id.
    result = 31 * result + R.id.toPelleVikDialog;
    return result;
  }

  @Override
  public String toString() {
    return "ToPelleVikDialog(actionId=2131364137){"
        + "selectedDay=" + getSelectedDay()
        + ", shoppingListId=" + getShoppingListId()
        + "}";
  }
}
