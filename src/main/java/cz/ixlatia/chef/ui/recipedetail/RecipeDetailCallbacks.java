/*
 * Events a recipe detail view reports: ingredient or tag picked, refresh.
 */
package cz.ixlatia.chef.ui.recipedetail;

public interface RecipeDetailCallbacks {
    public void onIngredientSelected(String ingredientName);

    public void onRefresh();

    public void onTagSelected(String tagName);
}
