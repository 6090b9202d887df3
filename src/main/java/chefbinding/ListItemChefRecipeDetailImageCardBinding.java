/*
 * View binding for the recipe detail image card: inflate expands the card layout and hands it to
 * bind, which finds the required image child and wraps it together with the root.
 */
package chefbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemChefRecipeDetailImageCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;

    public ListItemChefRecipeDetailImageCardBinding(ConstraintLayout rootView, ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    public static ListItemChefRecipeDetailImageCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemChefRecipeDetailImageCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View view = inflater.inflate(R.layout.list_item_chef_recipe_detail_image_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemChefRecipeDetailImageCardBinding bind(View view) {
        int id;
        // A missing child breaks out of this labelled block to the throw, with id still set, so
        // the message names the missing resource.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }
            // The cast expects the layout's root to be a ConstraintLayout; binding any other root
            // throws ClassCastException.
            return new ListItemChefRecipeDetailImageCardBinding((ConstraintLayout) view, image);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
