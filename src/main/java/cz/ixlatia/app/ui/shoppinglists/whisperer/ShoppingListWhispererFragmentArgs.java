/*
 * Holds the one navigation argument, shoppingListId, for the whisperer fragment. fromBundle reads
 * it from a Bundle into the arguments map. getShoppingListId, equals, hashCode and toString all
 * read it back from that map.
 */
package cz.ixlatia.app.ui.shoppinglists.whisperer;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ShoppingListWhispererFragmentArgs implements NavArgs {

    public final HashMap arguments;

    public ShoppingListWhispererFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static ShoppingListWhispererFragmentArgs fromBundle(Bundle bundle) {
        ShoppingListWhispererFragmentArgs shoppingListWhispererFragmentArgs = new ShoppingListWhispererFragmentArgs();
        // shoppingListId has no default. When this check fails the method throws instead of
        // returning an args object; when it passes, the long is boxed into the map.
        if (android.support.v4.media.c_2.n(ShoppingListWhispererFragmentArgs.class, bundle, "shoppingListId")) {
            shoppingListWhispererFragmentArgs.arguments.put("shoppingListId", Long.valueOf(bundle.getLong("shoppingListId")));
            return shoppingListWhispererFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"shoppingListId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unboxes the map entry. On an instance made with the bare constructor the key is absent, so
     * unboxing null throws NullPointerException.
     */
    public long getShoppingListId() {
        return ((Long) this.arguments.get("shoppingListId")).longValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ShoppingListWhispererFragmentArgs shoppingListWhispererFragmentArgs = (ShoppingListWhispererFragmentArgs) object;
        return this.arguments.containsKey("shoppingListId") == shoppingListWhispererFragmentArgs.arguments.containsKey("shoppingListId") && getShoppingListId() == shoppingListWhispererFragmentArgs.getShoppingListId();
    }

    public int hashCode() {
        long shoppingListId = getShoppingListId();
        // Folds the 64-bit id into an int by XORing its two halves. Id 5 gives 31 + 5 = 36, while
        // id 4294967297 (high and low halves both 1) folds to 0 and gives 31.
        return 31 + ((int) (shoppingListId ^ (shoppingListId >>> 32)));
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ShoppingListWhispererFragmentArgs{shoppingListId=");
        builder.append(getShoppingListId());
        builder.append("}");
        return builder.toString();
    }
}
