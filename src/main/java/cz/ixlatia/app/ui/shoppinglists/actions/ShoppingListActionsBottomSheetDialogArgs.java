/*
 * Rebuilds the typed arguments of the shopping list actions sheet from a navigation Bundle and
 * exposes them through getters. fromBundle validates each key in turn and stores the result in the
 * shared arguments map. Every getter, equals, hashCode and toString then reads that map by key.
 * Only title may be missing or null. Any other argument that is missing, or null where it is an
 * object, ends the parse with an IllegalArgumentException, so the first bad argument in
 * declaration order is the one reported.
 */
package cz.ixlatia.app.ui.shoppinglists.actions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.app.ui.shoppinglists.actions.vo.ShoppingListActionVo;
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public final class ShoppingListActionsBottomSheetDialogArgs implements NavArgs {
    /**
     * Keyed by the argument names used in the Bundle. The values are String,
     * ShoppingListActionVo[], boxed Long and ShoppingListSettingsDayOfWeek, and the getters cast
     * them back without checks.
     */
    public final HashMap arguments = new HashMap();

    public static ShoppingListActionsBottomSheetDialogArgs fromBundle(Bundle bundle) {
        ShoppingListActionsBottomSheetDialogArgs __result = new ShoppingListActionsBottomSheetDialogArgs();
        // Set before any read so that Parcelable and Serializable values in the Bundle are
        // unmarshalled with the app's class loader, which knows ShoppingListActionVo and the
        // day-of-week type.
        bundle.setClassLoader(ShoppingListActionsBottomSheetDialogArgs.class.getClassLoader());
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            // Nullable with a null default, as the graph declares it: the list's own actions have no title.
            __result.arguments.put("title", title);
        } else {
            __result.arguments.put("title", null);
        }
        if (bundle.containsKey("actions")) {
            ShoppingListActionVo[] actions;
            // A Parcelable[] cannot be cast to ShoppingListActionVo[], so its elements are copied
            // into a new typed array; System.arraycopy throws ArrayStoreException if any element
            // is of another type.
            Parcelable[] __array = bundle.getParcelableArray("actions");
            if (__array != null) {
                actions = new ShoppingListActionVo[__array.length];
                System.arraycopy(__array, 0, actions, 0, __array.length);
            } else {
                actions = null;
            }
            // A key stored with a null array counts as an error too, though with a different
            // message than a missing key.
            if (actions == null) {
                throw new IllegalArgumentException("Argument \"actions\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("actions", actions);
        } else {
            throw new IllegalArgumentException("Required argument \"actions\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("shoppingListId")) {
            long shoppingListId;
            // This is a primitive long, so no null check is possible; the key's presence was
            // checked just above.
            shoppingListId = bundle.getLong("shoppingListId");
            __result.arguments.put("shoppingListId", shoppingListId);
        } else {
            throw new IllegalArgumentException("Required argument \"shoppingListId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("shoppingListName")) {
            String shoppingListName;
            shoppingListName = bundle.getString("shoppingListName");
            if (shoppingListName == null) {
                throw new IllegalArgumentException("Argument \"shoppingListName\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("shoppingListName", shoppingListName);
        } else {
            throw new IllegalArgumentException("Required argument \"shoppingListName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("productCategoryId")) {
            long productCategoryId;
            productCategoryId = bundle.getLong("productCategoryId");
            __result.arguments.put("productCategoryId", productCategoryId);
        } else {
            throw new IllegalArgumentException("Required argument \"productCategoryId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("repeatDay")) {
            ShoppingListSettingsDayOfWeek repeatDay;
            // The check depends only on the type, so it either passes on every call or throws on
            // every call; the value is then read with the untyped get and cast.
            if (Parcelable.class.isAssignableFrom(ShoppingListSettingsDayOfWeek.class) || Serializable.class.isAssignableFrom(ShoppingListSettingsDayOfWeek.class)) {
                repeatDay = (ShoppingListSettingsDayOfWeek) bundle.get("repeatDay");
            } else {
                throw new UnsupportedOperationException(ShoppingListSettingsDayOfWeek.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (repeatDay == null) {
                throw new IllegalArgumentException("Argument \"repeatDay\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("repeatDay", repeatDay);
        } else {
            throw new IllegalArgumentException("Required argument \"repeatDay\" is missing and does not have an android:defaultValue");
        }
        // Returned only after all five required arguments have passed; title alone may be null.
        return __result;
    }

    public ShoppingListActionVo[] getActions() {
        return (ShoppingListActionVo[]) arguments.get("actions");
    }

    public long getProductCategoryId() {
        // Unboxes the stored Long; a map without this key would make this throw
        // NullPointerException.
        return (long) arguments.get("productCategoryId");
    }

    public ShoppingListSettingsDayOfWeek getRepeatDay() {
        return (ShoppingListSettingsDayOfWeek) arguments.get("repeatDay");
    }

    public long getShoppingListId() {
        return (long) arguments.get("shoppingListId");
    }

    public String getShoppingListName() {
        return (String) arguments.get("shoppingListName");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ShoppingListActionsBottomSheetDialogArgs that = (ShoppingListActionsBottomSheetDialogArgs) object;
        // Each argument is compared first by whether both maps hold its key and then by value, so
        // an absent title and a title mapped to null are not equal.
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("actions") != that.arguments.containsKey("actions")) {
            return false;
        }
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

    public String getTitle() {
        // Null when the Bundle had no title or held a null one.
        return (String) arguments.get("title");
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        // Arrays.hashCode hashes the array by its elements, in order.
        result = 31 * result + Arrays.hashCode(getActions());
        // Folds the 64-bit id into 32 bits as Long.hashCode does: for id 4294967296 the shift
        // gives 1, the XOR gives 4294967297 and the int cast keeps 1.
        result = 31 * result + (int) (getShoppingListId() ^ (getShoppingListId() >>> 32));
        result = 31 * result + (getShoppingListName() != null ? getShoppingListName().hashCode() : 0);
        result = 31 * result + (int) (getProductCategoryId() ^ (getProductCategoryId() >>> 32));
        result = 31 * result + (getRepeatDay() != null ? getRepeatDay().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The actions array prints with Object.toString, as a type name and hash, not as its
        // elements.
        return "ShoppingListActionsBottomSheetDialogArgs{"
            + "title=" + getTitle()
            + ", actions=" + getActions()
            + ", shoppingListId=" + getShoppingListId()
            + ", shoppingListName=" + getShoppingListName()
            + ", productCategoryId=" + getProductCategoryId()
            + ", repeatDay=" + getRepeatDay()
            + "}";
    }
}
