package cz.ixlatia.chef.ui.widgets.recipematic;

/**
 * Widget callbacks: select a recipe by id, and open all recipes from the selected tab.
 */
public interface RecipeMaticListener {
    public void selectRecipe(long recipeId);

    public void openAllRecipes(RecipeMaticView.Tab tab);
}
