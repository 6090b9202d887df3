package cz.ixlatia.app.ui.order.confirmation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sezamo.app.R;

/**
 * Navigation directions from the order confirmation.
 */
public final class OrderSuccessFragmentDirections {

    /** The order's items, to be saved as a shopping list (the graph's orderId argument). */
    public static NavDirections toCreateShoppingList(long orderId) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.toCreateShoppingList;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", orderId);
                return bundle;
            }
        };
    }
}
