package cz.ixlatia.app.ui.order.confirmation;

import androidx.navigation.ActionOnlyNavDirections;

import com.sezamo.app.R;

/**
 * Navigation directions from the order confirmation that take no arguments.
 */
public final class OrderSuccessFragmentDirections {

    public static ActionOnlyNavDirections toCreateShoppingList() {
        return new ActionOnlyNavDirections(R.id.toCreateShoppingList);
    }
}
