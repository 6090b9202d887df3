/*
 * Binds a chef homepage recipe list item: a ConstraintLayout root with one required RecipeView.
 * Inflating and binding both go through bind, which either returns the binding or throws, naming
 * the missing view's resource.
 */
package appbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;
import cz.ixlatia.chef.ui.widgets.recipe.RecipeView;

public final class ListItemChefHomepageRecipeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecipeView recipeView;

    public ListItemChefHomepageRecipeBinding(ConstraintLayout rootView, RecipeView recipeView) {
        this.rootView = rootView;
        this.recipeView = recipeView;
    }

    public static ListItemChefHomepageRecipeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null, because the inflated view is added to
     * it by hand; during inflation the parent only supplies layout parameters.
     */
    public static ListItemChefHomepageRecipeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_chef_homepage_recipe, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemChefHomepageRecipeBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.recipeView;
            RecipeView recipeView = ViewBindings.findChildViewById(view, id);
            if (recipeView == null) {
                break missingId;
            }
            return new ListItemChefHomepageRecipeBinding((ConstraintLayout) view, recipeView);
        }
        // getResourceName gives the full package:type/entry name of the id that failed, which the
        // message appends.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
