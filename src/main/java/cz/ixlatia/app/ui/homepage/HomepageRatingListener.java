package cz.ixlatia.app.ui.homepage;

import xo.RecipeClickListener;

/**
 * Passes the tapped recipe on to the owning adapter's listener.
 */
public final class HomepageRatingListener implements RecipeClickListener {
    public final ChefRecipeAdapter owner;

    public HomepageRatingListener(ChefRecipeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onRecipeClicked(long recipeId) {
        owner.getListener().showItemById(recipeId);
    }
}
