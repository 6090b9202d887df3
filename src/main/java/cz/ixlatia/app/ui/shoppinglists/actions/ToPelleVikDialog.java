/*
 * Navigation directions for the R.id.toPelleVikDialog action, carrying a selected day and a
 * shopping list id. The constructor stores both in the arguments map and refuses a null day.
 * getArguments turns that map into the Bundle the navigation component hands to the destination,
 * and equals, hashCode and toString read the same map.
 */
package cz.ixlatia.app.ui.shoppinglists.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek;

import java.io.Serializable;
import java.util.HashMap;

public final class ToPelleVikDialog implements NavDirections {
    /**
     * Public and mutable; getArguments writes only the keys it finds here.
     */
    public final HashMap arguments = new HashMap();

    public ToPelleVikDialog(ShoppingListSettingsDayOfWeek selectedDay,
                                    long shoppingListId) {
        // Checked before anything is stored, so no constructed instance starts with a null day.
        if (selectedDay == null) {
            throw new IllegalArgumentException("Argument \"selectedDay\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("selectedDay", selectedDay);
        this.arguments.put("shoppingListId", shoppingListId);
    }

    public ShoppingListSettingsDayOfWeek getSelectedDay() {
        return (ShoppingListSettingsDayOfWeek) arguments.get("selectedDay");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("selectedDay")) {
            ShoppingListSettingsDayOfWeek selectedDay = (ShoppingListSettingsDayOfWeek) arguments.get("selectedDay");
            // The type test is fixed per class. A Java enum is always Serializable, so an enum
            // that does not implement Parcelable is written with putSerializable. A null value
            // would take the Parcelable branch, since putParcelable accepts null.
            if (Parcelable.class.isAssignableFrom(ShoppingListSettingsDayOfWeek.class) || selectedDay == null) {
                __result.putParcelable("selectedDay", (Parcelable) Parcelable.class.cast(selectedDay));
            } else if (Serializable.class.isAssignableFrom(ShoppingListSettingsDayOfWeek.class)) {
                __result.putSerializable("selectedDay", (Serializable) Serializable.class.cast(selectedDay));
            } else {
                throw new UnsupportedOperationException(ShoppingListSettingsDayOfWeek.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("shoppingListId")) {
            long shoppingListId = (long) arguments.get("shoppingListId");
            __result.putLong("shoppingListId", shoppingListId);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // Identifies the navigation graph action that NavController follows when these directions
        // are passed to navigate.
        return R.id.toPelleVikDialog;
    }

    public long getShoppingListId() {
        return (long) arguments.get("shoppingListId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToPelleVikDialog that = (ToPelleVikDialog) object;
        if (arguments.containsKey("selectedDay") != that.arguments.containsKey("selectedDay")) {
            return false;
        }
        if (getSelectedDay() != null ? !getSelectedDay().equals(that.getSelectedDay()) : that.getSelectedDay() != null) {
            return false;
        }
        if (arguments.containsKey("shoppingListId") != that.arguments.containsKey("shoppingListId")) {
            return false;
        }
        // The action id is not compared here; the class check already ties both objects to the
        // same action.
        return getShoppingListId() == that.getShoppingListId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getSelectedDay() != null ? getSelectedDay().hashCode() : 0);
        result = 31 * result + (int) (getShoppingListId() ^ (getShoppingListId() >>> 32));
        // The action id joins the hash after the two argument hashes, with each step multiplying
        // the running value by 31.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ToPelleVikDialog(actionId=" + getActionId() + "){"
            + "selectedDay=" + getSelectedDay()
            + ", shoppingListId=" + getShoppingListId()
            + "}";
    }
}
