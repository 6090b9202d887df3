package cz.ixlatia.app;

import androidx.navigation.ActionOnlyNavDirections;

import com.sezamo.app.R;

/**
 * Navigation directions of the homepage and order-success screens that take no arguments.
 */
public final class NavDirections {

    public static ActionOnlyNavDirections actionToCart() {
        return new ActionOnlyNavDirections(R.id.actionToCart);
    }

    public static ActionOnlyNavDirections toSurvey() {
        return new ActionOnlyNavDirections(R.id.toSurvey);
    }
}
