/*
 * Navigation action to the create-new-shopping-list dialog. It carries a productId and a flag for
 * whether any shopping list exists, and the constructor sets both. getArguments writes both values
 * to the Bundle under their own names. equals compares presence and then value for each, and
 * hashCode folds productId, adds the flag as 1 or 0 and mixes in the action id.
 */
package cz.ixlatia.app.ui.product;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.sezamo.app.R;

import java.util.HashMap;

public final class ToShoppingListsCreateNewDialogAction implements NavDirections {
    /**
     * Holds productId as a Long and anyShoppingListExists as a Boolean, both autoboxed from the
     * constructor's primitives.
     */
    public final java.util.HashMap<String, Object> values;
    public ToShoppingListsCreateNewDialogAction(long productId, boolean anyShoppingListExists) {
        this.values = new HashMap();
        values.put("productId", productId);
        values.put("anyShoppingListExists", anyShoppingListExists);
    }

    public final boolean isAnyShoppingListExists() {
        // Unboxes the stored Boolean and relies on the constructor having stored it.
        return ((Boolean) this.values.get("anyShoppingListExists")).booleanValue();
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.values.containsKey("productId")) {
            bundle.putLong("productId", ((Long) this.values.get("productId")).longValue());
        }

        if (this.values.containsKey("anyShoppingListExists")) {
            bundle.putBoolean("anyShoppingListExists", ((Boolean) this.values.get("anyShoppingListExists")).booleanValue());
        }

        return bundle;
    }
    @Override
    public final int getActionId() {
        return R.id.toShoppingListsCreateNewDialog;
    }

    public final long getProductId() {
        return ((Long) this.values.get("productId")).longValue();
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (ToShoppingListsCreateNewDialogAction.class != object.getClass()) {
            return false;
        }
        ToShoppingListsCreateNewDialogAction other = (ToShoppingListsCreateNewDialogAction) object;
        if (this.values.containsKey("productId") != other.values.containsKey("productId")) {
            return false;
        }
        if (getProductId() != other.getProductId()) {
            return false;
        }
        // After productId, both the presence and the value of the flag must match. For instances
        // left as the constructor built them, the presence checks agree and only the flag's value
        // decides.
        return this.values.containsKey("anyShoppingListExists") == other.values.containsKey("anyShoppingListExists") && isAnyShoppingListExists() == other.isAnyShoppingListExists();
    }

    public final int hashCode() {
        // Example: productId 3 and flag true give (3 + 31) * 31 + 1 = 1055, which is then
        // multiplied by 31 and added to the action id.
        return (((((int) (this.getProductId() >>> 32 ^ this.getProductId())) + 31) * 31) + (this.isAnyShoppingListExists() ? 1 : 0)) * 31 + R.id.toShoppingListsCreateNewDialog;
    }

    public final String toString() {
        return "ToShoppingListsCreateNewDialog(actionId=2131364135){productId=" + this.getProductId() + ", anyShoppingListExists=" + this.isAnyShoppingListExists() + "}";
    }
}
