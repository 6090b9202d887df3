/*
 * Forwards recipe clicks to the RecipesAdapter's listener, which is looked up at each click rather
 * than captured once.
 */
package cz.ixlatia.chef.ui.recipes;

public final class RecipesRecipeClickBridge
implements xo.RecipeClickListener {
    public final RecipesAdapter host;

    public RecipesRecipeClickBridge(RecipesAdapter recipesAdapter) {
        this.host = recipesAdapter;
    }

    @Override
    public final void onRecipeClicked(long l) {
        this.host.getListener().onRecipeClicked(l);
    }
}
