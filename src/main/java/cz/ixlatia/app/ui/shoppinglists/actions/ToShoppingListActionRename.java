/*
 * Navigation directions for the R.id.toShoppingListActionRename action, carrying the list id, its
 * current name and its repeat day. The constructor fills the arguments map and rejects a null name
 * or day. getArguments copies the map into the Bundle under the same keys the receiving side reads
 * them by, and equals, hashCode and toString work from the same map.
 */
package cz.ixlatia.app.ui.shoppinglists.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek;

import java.io.Serializable;
import java.util.HashMap;

public final class ToShoppingListActionRename implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * shoppingListId is stored before the checks. name is validated before repeatDay, so when both
     * are null the name error is the one thrown.
     */
    public ToShoppingListActionRename(long shoppingListId, String name,
                                      ShoppingListSettingsDayOfWeek repeatDay) {
        this.arguments.put("shoppingListId", shoppingListId);
        if (name == null) {
            throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("name", name);
        if (repeatDay == null) {
            throw new IllegalArgumentException("Argument \"repeatDay\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("repeatDay", repeatDay);
    }

    public String getName() {
        return (String) arguments.get("name");
    }

    /**
     * The key strings must match the names the receiving side looks up, or the values arrive under
     * keys it does not read.
     */
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // After the constructor all three keys are present, so each branch runs unless the public
        // map was changed afterwards.
        if (arguments.containsKey("shoppingListId")) {
            long shoppingListId = (long) arguments.get("shoppingListId");
            __result.putLong("shoppingListId", shoppingListId);
        }
        if (arguments.containsKey("name")) {
            String name = (String) arguments.get("name");
            __result.putString("name", name);
        }
        if (arguments.containsKey("repeatDay")) {
            ShoppingListSettingsDayOfWeek repeatDay = (ShoppingListSettingsDayOfWeek) arguments.get("repeatDay");
            // Same per-type choice as in ToPelleVikDialog.getArguments: Parcelable if the type
            // implements it, otherwise Serializable, which any Java enum is.
            if (Parcelable.class.isAssignableFrom(ShoppingListSettingsDayOfWeek.class) || repeatDay == null) {
                __result.putParcelable("repeatDay", (Parcelable) Parcelable.class.cast(repeatDay));
            } else if (Serializable.class.isAssignableFrom(ShoppingListSettingsDayOfWeek.class)) {
                __result.putSerializable("repeatDay", (Serializable) Serializable.class.cast(repeatDay));
            } else {
                throw new UnsupportedOperationException(ShoppingListSettingsDayOfWeek.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.toShoppingListActionRename;
    }

    public ShoppingListSettingsDayOfWeek getRepeatDay() {
        return (ShoppingListSettingsDayOfWeek) arguments.get("repeatDay");
    }

    public long getShoppingListId() {
        // Unboxes the stored Long; without the key this throws NullPointerException.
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
        ToShoppingListActionRename that = (ToShoppingListActionRename) object;
        if (arguments.containsKey("shoppingListId") != that.arguments.containsKey("shoppingListId")) {
            return false;
        }
        if (getShoppingListId() != that.getShoppingListId()) {
            return false;
        }
        if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
            return false;
        }
        // Strings compare by content. The constructor guarantees non-null values, but the null
        // branch keeps equals working if the map was altered.
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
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
        // Example with id 7, where the fold leaves 7: the hash starts at 31 * 1 + 7 = 38. It is
        // then multiplied by 31 before the name's hash is added, and so on through repeatDay and
        // the action id.
        result = 31 * result + (int) (getShoppingListId() ^ (getShoppingListId() >>> 32));
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getRepeatDay() != null ? getRepeatDay().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ToShoppingListActionRename(actionId=" + getActionId() + "){"
            + "shoppingListId=" + getShoppingListId()
            + ", name=" + getName()
            + ", repeatDay=" + getRepeatDay()
            + "}";
    }
}
