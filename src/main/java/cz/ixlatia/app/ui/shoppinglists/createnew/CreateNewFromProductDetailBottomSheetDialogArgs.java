/*
 * Builds the arguments for creating a list from the product detail screen: a product id and a flag
 * telling whether any shopping list exists. fromBundle checks productId and then
 * anyShoppingListExists, throwing IllegalArgumentException at the first absent key, so a returned
 * instance holds both. The getters unbox the map values, and equals, hashCode and toString are
 * built on those getters.
 */
package cz.ixlatia.app.ui.shoppinglists.createnew;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class CreateNewFromProductDetailBottomSheetDialogArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static CreateNewFromProductDetailBottomSheetDialogArgs fromBundle(Bundle bundle) {
        CreateNewFromProductDetailBottomSheetDialogArgs createNewFromProductDetailBottomSheetDialogArgs = new CreateNewFromProductDetailBottomSheetDialogArgs();
        bundle.setClassLoader(CreateNewFromProductDetailBottomSheetDialogArgs.class.getClassLoader());
        if (bundle.containsKey("productId")) {
            createNewFromProductDetailBottomSheetDialogArgs.arguments.put("productId", Long.valueOf(bundle.getLong("productId")));
            if (bundle.containsKey("anyShoppingListExists")) {
                // getBoolean returns false for a missing key, so the containsKey check above is
                // what makes this argument required rather than defaulting to false.
                createNewFromProductDetailBottomSheetDialogArgs.arguments.put("anyShoppingListExists", Boolean.valueOf(bundle.getBoolean("anyShoppingListExists")));
                return createNewFromProductDetailBottomSheetDialogArgs;
            }
            throw new IllegalArgumentException("Required argument \"anyShoppingListExists\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue");
    }

    public final boolean getAnyShoppingListExists() {
        // Unboxing throws NullPointerException if the key is absent, which happens only on an
        // instance not made by fromBundle.
        return ((Boolean) this.arguments.get("anyShoppingListExists")).booleanValue();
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
        CreateNewFromProductDetailBottomSheetDialogArgs createNewFromProductDetailBottomSheetDialogArgs = (CreateNewFromProductDetailBottomSheetDialogArgs) object;
        return this.arguments.containsKey("productId") == createNewFromProductDetailBottomSheetDialogArgs.arguments.containsKey("productId") && getProductId() == createNewFromProductDetailBottomSheetDialogArgs.getProductId() && this.arguments.containsKey("anyShoppingListExists") == createNewFromProductDetailBottomSheetDialogArgs.arguments.containsKey("anyShoppingListExists") && getAnyShoppingListExists() == createNewFromProductDetailBottomSheetDialogArgs.getAnyShoppingListExists();
    }

    public int hashCode() {
        // The flag adds 1 or 0 after the folded id. Example: id 5 and true give (5 + 31) * 31 + 1
        // = 1117; with false the result is 1116.
        return ((((int) (getProductId() ^ (getProductId() >>> 32))) + 31) * 31) + (getAnyShoppingListExists() ? 1 : 0);
    }

    public String toString() {
        return "ShoppingListsCreateNewFromProductDetailBottomSheetDialogArgs{productId=" + getProductId() + ", anyShoppingListExists=" + getAnyShoppingListExists() + "}";
    }
}
