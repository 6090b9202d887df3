/*
 * Binds a recipe list row whose whole layout is a single RecipeView, so rootView and recipeView
 * hold the same object. inflate always inflates detached under parent and hands the result to
 * bind, which null-checks and casts it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;
import cz.ixlatia.chef.ui.widgets.recipe.RecipeView;

/** Binding of list_item_chef_recipes_recipe: the row is the recipe view itself. */
public final class ListItemChefRecipesRecipeBinding implements ViewBinding {
    public final RecipeView rootView;
    public final RecipeView recipeView;

    public ListItemChefRecipesRecipeBinding(RecipeView rootView, RecipeView recipeView) {
        this.rootView = rootView;
        this.recipeView = recipeView;
    }

    public static ListItemChefRecipesRecipeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.list_item_chef_recipes_recipe, parent, false));
    }

    public static ListItemChefRecipesRecipeBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the inflated root is not a RecipeView; there are
        // no children to look up.
        RecipeView recipeView = (RecipeView) view;
        return new ListItemChefRecipesRecipeBinding(recipeView, recipeView);
    }

    @Override
    public RecipeView getRoot() {
        return rootView;
    }
}
