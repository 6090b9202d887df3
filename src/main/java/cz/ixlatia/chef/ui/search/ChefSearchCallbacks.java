/*
 * Search events: the query text changed, or a recipe was picked.
 */
package cz.ixlatia.chef.ui.search;

public interface ChefSearchCallbacks {
    public void onQueryChanged(String query);

    public void onRecipeClicked(long recipeId);
}
