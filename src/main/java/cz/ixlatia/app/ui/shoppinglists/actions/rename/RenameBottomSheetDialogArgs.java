/*
 * Reads the rename sheet's arguments out of an Android Bundle into a map and exposes them through
 * typed getters. fromBundle checks shoppingListId, then name, then repeatDay, and throws at the
 * first one that is missing or null, so a returned instance always holds all three. equals,
 * hashCode and toString read the values back through the same getters, so two instances built from
 * bundles with equal values compare equal.
 */
package cz.ixlatia.app.ui.shoppinglists.actions.rename;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek;

import java.io.Serializable;
import java.util.HashMap;

public final class RenameBottomSheetDialogArgs implements NavArgs {

    /**
     * Keys are the bundle keys and values are a boxed Long, a String and a
     * ShoppingListSettingsDayOfWeek; the map is public and raw, so a getter's cast fails at run
     * time if other code stores another type under a key.
     */
    public final HashMap arguments = new HashMap();

    public static RenameBottomSheetDialogArgs fromBundle(Bundle bundle) {
        RenameBottomSheetDialogArgs renameBottomSheetDialogArgs = new RenameBottomSheetDialogArgs();
        // Lets the bundle unmarshal the app's own classes, such as the day value read by
        // bundle.get below.
        bundle.setClassLoader(RenameBottomSheetDialogArgs.class.getClassLoader());
        if (bundle.containsKey("shoppingListId")) {
            // getLong returns 0 for an absent key, so only the containsKey check makes the id
            // required.
            renameBottomSheetDialogArgs.arguments.put("shoppingListId", Long.valueOf(bundle.getLong("shoppingListId")));
            if (bundle.containsKey("name")) {
                String string = bundle.getString("name");
                if (string != null) {
                    renameBottomSheetDialogArgs.arguments.put("name", string);
                    if (bundle.containsKey("repeatDay")) {
                        // Checks at run time that the type can travel in a bundle; an enum passes
                        // because every enum is Serializable.
                        if (Parcelable.class.isAssignableFrom(ShoppingListSettingsDayOfWeek.class) || Serializable.class.isAssignableFrom(ShoppingListSettingsDayOfWeek.class)) {
                            // bundle.get returns Object, so this cast throws ClassCastException if
                            // another type was stored under "repeatDay".
                            ShoppingListSettingsDayOfWeek shoppingListSettingsDayOfWeek = (ShoppingListSettingsDayOfWeek) bundle.get("repeatDay");
                            if (shoppingListSettingsDayOfWeek != null) {
                                renameBottomSheetDialogArgs.arguments.put("repeatDay", shoppingListSettingsDayOfWeek);
                            } else {
                                throw new IllegalArgumentException("Argument \"repeatDay\" is marked as non-null but was passed a null value.");
                            }
                        } else {
                            throw new UnsupportedOperationException(ShoppingListSettingsDayOfWeek.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"repeatDay\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"shoppingListId\" is missing and does not have an android:defaultValue");
        }
        return renameBottomSheetDialogArgs;
    }

    public final String getName() {
        return (String) this.arguments.get("name");
    }

    public final ShoppingListSettingsDayOfWeek getRepeatDay() {
        return (ShoppingListSettingsDayOfWeek) this.arguments.get("repeatDay");
    }

    /**
     * Unboxing throws NullPointerException on an instance whose map lacks the key, such as one
     * made with the public constructor and never filled.
     */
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
        RenameBottomSheetDialogArgs renameBottomSheetDialogArgs = (RenameBottomSheetDialogArgs) object;
        // Key presence is compared before each value, so an instance that lacks a key never equals
        // one that has it.
        if (this.arguments.containsKey("shoppingListId") != renameBottomSheetDialogArgs.arguments.containsKey("shoppingListId") || getShoppingListId() != renameBottomSheetDialogArgs.getShoppingListId() || this.arguments.containsKey("name") != renameBottomSheetDialogArgs.arguments.containsKey("name")) {
            return false;
        }
        if (getName() == null ? renameBottomSheetDialogArgs.getName() == null : getName().equals(renameBottomSheetDialogArgs.getName())) {
            return this.arguments.containsKey("repeatDay") == renameBottomSheetDialogArgs.arguments.containsKey("repeatDay") && (getRepeatDay() == null ? renameBottomSheetDialogArgs.getRepeatDay() == null : getRepeatDay().equals(renameBottomSheetDialogArgs.getRepeatDay()));
        }
        return false;
    }

    public int hashCode() {
        // Folds the 64-bit id to an int by XOR of its halves, then mixes in each part with factor
        // 31. Example: id 2 and name "a" (hash 97) give ((2 + 31) * 31 + 97) * 31 = 34720, plus
        // the repeatDay hash; a null name or day adds 0.
        return (((((int) (getShoppingListId() ^ (getShoppingListId() >>> 32))) + 31) * 31) + (getName() != null ? getName().hashCode() : 0)) * 31 + (getRepeatDay() != null ? getRepeatDay().hashCode() : 0);
    }

    public String toString() {
        return "ShoppingListActionRenameBottomSheetDialogArgs{shoppingListId=" + getShoppingListId() + ", name=" + getName() + ", repeatDay=" + getRepeatDay() + "}";
    }
}
