/*
 * Routes RecipeClickListener clicks to the RecipeMaticAdapter's onRecipeClick function, fetched at
 * each click, passing the recipe id on unchanged.
 */
package cz.ixlatia.chef.ui.widgets.recipematic;

public final class RecipeMaticClickBridge
implements xo.RecipeClickListener {
    public final RecipeMaticAdapter owner;

    public RecipeMaticClickBridge(RecipeMaticAdapter recipeMaticAdapter) {
        this.owner = recipeMaticAdapter;
    }

    @Override
    public final void onRecipeClicked(long l) {
        this.owner.getOnRecipeClick().invoke(l);
    }
}
