package cz.ixlatia.app;

import androidx.navigation.ActionOnlyNavDirections;

import com.sezamo.app.R;

/**
 * Navigation directions of the main graph that take no arguments.
 */
public final class MainDirections {

    /**
     * Opens the premium offer of the checkout.
     */
    public static ActionOnlyNavDirections toPurchase() {
        return new ActionOnlyNavDirections(R.id.toPurchase);
    }
}
