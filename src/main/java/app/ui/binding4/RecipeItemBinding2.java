/*
 * Binds recipe list rows and an error row, with kind picking what getRoot returns. inflate builds
 * a row whose root is itself a RecipeView (kind 4), and the two-TextView constructor builds kind
 * 1. For kind 1, getRoot returns the error text held in recipeView, not root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sezamo.app.R;

import cz.ixlatia.chef.ui.widgets.recipe.RecipeView;

public final class RecipeItemBinding2 implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final View recipeView;
    public final View root;

    public RecipeItemBinding2(int kind, View recipeView, ViewGroup root) {
        this.kind = kind;
        this.root = root;
        this.recipeView = recipeView;
    }

    /**
     * retryButton goes into root, which getRoot does not return for this kind.
     */
    public RecipeItemBinding2(TextView errorText, TextView retryButton) {
        this.kind = 1;
        this.recipeView = errorText;
        this.root = retryButton;
    }

    public static RecipeItemBinding2 inflate(LayoutInflater inflater, RecyclerView parent) {
        View root = inflater.inflate(R.layout.list_item_chef_recipes_recipe, parent, false);
        // Guards the inflater's result before the RecipeView cast. A root of another class throws
        // ClassCastException instead.
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        RecipeView recipeView = (RecipeView) root;
        return new RecipeItemBinding2(4, recipeView, recipeView);
    }

    public ConstraintLayout asConstraintLayout() {
        ConstraintLayout layout = (ConstraintLayout) root;
        return layout;
    }

    @Override
    public View getRoot() {
        // Kinds 0 and 2 expect a ConstraintLayout root and kind 3 a RecyclerView. Kind 4 and any
        // unknown kind expect a RecipeView.
        switch (kind) {
            case 0:
                return asConstraintLayout();
            case 1:
                return (TextView) recipeView;
            case 2:
                return asConstraintLayout();
            case 3:
                return (RecyclerView) root;
            default:
                return (RecipeView) root;
        }
    }

}
