package xo;

/**
 * Told which recipe card was tapped, by its recipe id.
 */
public interface RecipeClickListener {

    void onRecipeClicked(long recipeId);
}
