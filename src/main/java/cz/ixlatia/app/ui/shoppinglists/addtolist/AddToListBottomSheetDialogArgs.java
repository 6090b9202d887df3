/*
 * Turns a Bundle into the add-to-list sheet's arguments, which hold only a product id; fromBundle
 * throws IllegalArgumentException when "productId" is absent, so every instance it returns carries
 * one.
 */
package cz.ixlatia.app.ui.shoppinglists.addtolist;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class AddToListBottomSheetDialogArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static AddToListBottomSheetDialogArgs fromBundle(Bundle bundle) {
        AddToListBottomSheetDialogArgs addToListBottomSheetDialogArgs = new AddToListBottomSheetDialogArgs();
        bundle.setClassLoader(AddToListBottomSheetDialogArgs.class.getClassLoader());
        // The presence check matters because getLong returns 0 for a missing key, which would
        // otherwise pass as a real id.
        if (bundle.containsKey("productId")) {
            addToListBottomSheetDialogArgs.arguments.put("productId", Long.valueOf(bundle.getLong("productId")));
            return addToListBottomSheetDialogArgs;
        }
        throw new IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue");
    }

    public final long getProductId() {
        return ((Long) this.arguments.get("productId")).longValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddToListBottomSheetDialogArgs addToListBottomSheetDialogArgs = (AddToListBottomSheetDialogArgs) object;
        return this.arguments.containsKey("productId") == addToListBottomSheetDialogArgs.arguments.containsKey("productId") && getProductId() == addToListBottomSheetDialogArgs.getProductId();
    }

    public int hashCode() {
        // Folds the long into an int by XOR of its high and low halves, then adds 31. Example: id
        // 5 gives 5 + 31 = 36; id 4294967297 (high half 1, low half 1) folds to 0 and gives 31.
        return 31 + ((int) (getProductId() ^ (getProductId() >>> 32)));
    }

    public String toString() {
        return "ShoppingListsAddToListBottomSheetDialogArgs{productId=" + getProductId() + "}";
    }
}
