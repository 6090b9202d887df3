/*
 * Collects the arguments for saving a shared list: an array of product items and a list name.
 * fromBundle requires both, checking listItems before shoppingListName and throwing
 * IllegalArgumentException if either is missing or null, so a returned instance holds a non-null
 * array and a non-null name. The getters hand back the stored objects, and equals, hashCode and
 * toString read through them.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import cz.ixlatia.app.vo.ProductForShoppingListVO;

import java.util.Arrays;
import java.util.HashMap;

public final class SaveSharedBottomSheetDialogArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static SaveSharedBottomSheetDialogArgs fromBundle(Bundle bundle) {
        SaveSharedBottomSheetDialogArgs saveSharedBottomSheetDialogArgs = new SaveSharedBottomSheetDialogArgs();
        bundle.setClassLoader(SaveSharedBottomSheetDialogArgs.class.getClassLoader());
        if (bundle.containsKey("listItems")) {
            // The bundle hands the items back as Parcelable[], and an array with that runtime type
            // cannot be cast to ProductForShoppingListVO[], so the elements are copied into a new
            // array of the right type.
            Parcelable[] parcelableArray = bundle.getParcelableArray("listItems");
            ProductForShoppingListVO[] productForShoppingListVOArr = parcelableArray != null ? new ProductForShoppingListVO[parcelableArray.length] : null;
            if (parcelableArray != null) {
                // System.arraycopy checks each element and throws ArrayStoreException if one is
                // not a ProductForShoppingListVO; an empty array is accepted and yields an empty
                // items array.
                System.arraycopy(parcelableArray, 0, productForShoppingListVOArr, 0, parcelableArray.length);
            }
            if (productForShoppingListVOArr != null) {
                saveSharedBottomSheetDialogArgs.arguments.put("listItems", productForShoppingListVOArr);
                if (bundle.containsKey("shoppingListName")) {
                    String string = bundle.getString("shoppingListName");
                    if (string != null) {
                        saveSharedBottomSheetDialogArgs.arguments.put("shoppingListName", string);
                        return saveSharedBottomSheetDialogArgs;
                    }
                    throw new IllegalArgumentException("Argument \"shoppingListName\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"shoppingListName\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"listItems\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"listItems\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns the stored array itself, so writes to its elements change these arguments.
     */
    public final ProductForShoppingListVO[] getListItems() {
        return (ProductForShoppingListVO[]) this.arguments.get("listItems");
    }

    public final String getShoppingListName() {
        return (String) this.arguments.get("shoppingListName");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SaveSharedBottomSheetDialogArgs saveSharedBottomSheetDialogArgs = (SaveSharedBottomSheetDialogArgs) object;
        if (this.arguments.containsKey("listItems") != saveSharedBottomSheetDialogArgs.arguments.containsKey("listItems")) {
            return false;
        }
        if (getListItems() == null ? saveSharedBottomSheetDialogArgs.getListItems() != null : !getListItems().equals(saveSharedBottomSheetDialogArgs.getListItems())) {
            return false;
        }
        if (this.arguments.containsKey("shoppingListName") != saveSharedBottomSheetDialogArgs.arguments.containsKey("shoppingListName")) {
            return false;
        }
        return getShoppingListName() == null ? saveSharedBottomSheetDialogArgs.getShoppingListName() == null : getShoppingListName().equals(saveSharedBottomSheetDialogArgs.getShoppingListName());
    }

    public int hashCode() {
        // Arrays.hashCode gives 1 for an empty array and 0 for null. Example: an empty items array
        // gives (1 + 31) * 31 = 992, plus the name's hash.
        return ((Arrays.hashCode(getListItems()) + 31) * 31) + (getShoppingListName() != null ? getShoppingListName().hashCode() : 0);
    }

    public String toString() {
        // Concatenating an array prints its type and identity hash, not its elements.
        return "ShoppingListsSaveSharedBottomSheetDialogArgs{listItems=" + getListItems() + ", shoppingListName=" + getShoppingListName() + "}";
    }
}
