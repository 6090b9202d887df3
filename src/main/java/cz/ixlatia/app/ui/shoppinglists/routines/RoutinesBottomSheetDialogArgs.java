/*
 * Reads the routines sheet's arguments: the selected repeat day and the shopping list id.
 * fromBundle checks selectedDay first, requiring its type to be Parcelable or Serializable and its
 * value to be non-null, then requires shoppingListId; any failure throws, so a returned instance
 * holds both. The getters cast or unbox the map values, and the equality and hash methods use
 * those getters.
 */
package cz.ixlatia.app.ui.shoppinglists.routines;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek;

import java.io.Serializable;
import java.util.HashMap;

public final class RoutinesBottomSheetDialogArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static RoutinesBottomSheetDialogArgs fromBundle(Bundle bundle) {
        RoutinesBottomSheetDialogArgs routinesBottomSheetDialogArgs = new RoutinesBottomSheetDialogArgs();
        // Set before bundle.get so the day value can be unmarshalled with the classes this app
        // loads.
        bundle.setClassLoader(RoutinesBottomSheetDialogArgs.class.getClassLoader());
        if (bundle.containsKey("selectedDay")) {
            // A type that is neither throws UnsupportedOperationException whatever the bundle
            // holds; an enum passes because all enums are Serializable.
            if (Parcelable.class.isAssignableFrom(ShoppingListSettingsDayOfWeek.class) || Serializable.class.isAssignableFrom(ShoppingListSettingsDayOfWeek.class)) {
                ShoppingListSettingsDayOfWeek shoppingListSettingsDayOfWeek = (ShoppingListSettingsDayOfWeek) bundle.get("selectedDay");
                if (shoppingListSettingsDayOfWeek != null) {
                    routinesBottomSheetDialogArgs.arguments.put("selectedDay", shoppingListSettingsDayOfWeek);
                    if (bundle.containsKey("shoppingListId")) {
                        // The containsKey check above keeps getLong's default of 0 from being
                        // taken as a real id.
                        routinesBottomSheetDialogArgs.arguments.put("shoppingListId", Long.valueOf(bundle.getLong("shoppingListId")));
                        return routinesBottomSheetDialogArgs;
                    }
                    throw new IllegalArgumentException("Required argument \"shoppingListId\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"selectedDay\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(ShoppingListSettingsDayOfWeek.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"selectedDay\" is missing and does not have an android:defaultValue");
    }

    public final ShoppingListSettingsDayOfWeek getSelectedDay() {
        return (ShoppingListSettingsDayOfWeek) this.arguments.get("selectedDay");
    }

    public final long getShoppingListId() {
        return ((Long) this.arguments.get("shoppingListId")).longValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RoutinesBottomSheetDialogArgs routinesBottomSheetDialogArgs = (RoutinesBottomSheetDialogArgs) object;
        if (this.arguments.containsKey("selectedDay") != routinesBottomSheetDialogArgs.arguments.containsKey("selectedDay")) {
            return false;
        }
        if (getSelectedDay() == null ? routinesBottomSheetDialogArgs.getSelectedDay() == null : getSelectedDay().equals(routinesBottomSheetDialogArgs.getSelectedDay())) {
            // The day is checked first, with null matching null, and only when the days match are
            // id presence and id value compared.
            return this.arguments.containsKey("shoppingListId") == routinesBottomSheetDialogArgs.arguments.containsKey("shoppingListId") && getShoppingListId() == routinesBottomSheetDialogArgs.getShoppingListId();
        }
        return false;
    }

    public int hashCode() {
        // Takes the day's hash plus 31, times 31, plus the id folded by XOR of its halves.
        // Example: a null day counts as 0, so id 7 gives 31 * 31 + 7 = 968.
        return (((getSelectedDay() != null ? getSelectedDay().hashCode() : 0) + 31) * 31) + ((int) (getShoppingListId() ^ (getShoppingListId() >>> 32)));
    }

    public String toString() {
        return "PelleVikBottomSheetDialogArgs{selectedDay=" + getSelectedDay() + ", shoppingListId=" + getShoppingListId() + "}";
    }
}
