/*
 * Events from the recipe list: adding or removing a filter attribute, opening a recipe by id,
 * retrying, and opening search.
 */
package cz.ixlatia.chef.ui.recipes;

import cz.ixlatia.domain.model.chef.ChefRecipeAttribute;

public interface ChefRecipesCallbacks {
    public void onAttributeAdded(ChefRecipeAttribute attribute);

    public void onAttributeRemoved(ChefRecipeAttribute attribute);

    public void onRecipeClicked(long recipeId);

    public void onRetryClicked();

    public void onSearchClicked();
}
