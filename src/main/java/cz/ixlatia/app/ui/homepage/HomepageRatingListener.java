package cz.ixlatia.app.ui.homepage;

import xo.RecipeClickListener;

/**
 * Passes a rating for an order on to the owning adapter's listener.
 */
public final class HomepageRatingListener implements RecipeClickListener {
    public final ChefRecipeAdapter owner;

    public HomepageRatingListener(ChefRecipeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onRated(long orderId) {
        owner.listener.onRated(orderId);
    }
}
