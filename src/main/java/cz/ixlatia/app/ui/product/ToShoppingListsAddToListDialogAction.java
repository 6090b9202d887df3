/*
 * Navigation action to the add-to-shopping-list dialog that carries one productId. The constructor
 * stores it boxed in the map, and getArguments writes it to the Bundle under the same key. equals
 * compares the presence and value of productId, and hashCode folds it together with the action id.
 */
package cz.ixlatia.app.ui.product;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.util.HashMap;

public final class ToShoppingListsAddToListDialogAction implements NavDirections {
    public final java.util.HashMap<String, Object> values;

    public ToShoppingListsAddToListDialogAction(long productId) {
        this.values = new HashMap();
        values.put("productId", productId);

    }

    public final long getProductId() {
        return ((Long) this.values.get("productId")).longValue();
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("productId")) {
            bundle.putLong("productId", ((Long) this.values.get("productId")).longValue());
        }

        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.toShoppingListsAddToListDialog;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (ToShoppingListsAddToListDialogAction.class != object.getClass()) {
            return false;
        }
        ToShoppingListsAddToListDialogAction other = (ToShoppingListsAddToListDialogAction) object;
        if (this.values.containsKey("productId") != other.values.containsKey("productId")) {
            return false;
        }
        // Only productId is compared, because the action id is fixed for this class.
        return getProductId() == other.getProductId();
    }

    public final int hashCode() {
        // The fold is (x >>> 32) ^ x. Example: productId 3 folds to 3, then (3 + 31) * 31 = 1054,
        // and the action id is added to that.
        return (((int) (this.getProductId() >>> 32 ^ this.getProductId())) + 31) * 31 + R.id.toShoppingListsAddToListDialog;
    }

    public final String toString() {
        return "ToShoppingListsAddToListDialog(actionId=2131364134){productId=" + this.getProductId() + "}";
    }
}
