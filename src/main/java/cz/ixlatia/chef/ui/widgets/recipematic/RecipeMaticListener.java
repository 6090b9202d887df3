package cz.ixlatia.chef.ui.widgets.recipematic;

/**
 * Widget callbacks: select a recipe by id, and register a tab as the recipe-selection listener.
 */
public interface RecipeMaticListener {
    public void selectRecipe(long recipeId);

    public void setOnRecipeSelectedListener(RecipeMaticView.Tab tab);
}
