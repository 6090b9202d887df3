/*
 * Holds a ConstraintLayout root, its image and a kind number given to the constructor. The static
 * inflate builds the create-new card, checks its one required image and returns a binding with
 * kind 1. There is no separate bind method, so binding an existing view means calling the
 * constructor directly.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
    public final ConstraintLayout view;
    public final AppCompatImageView image;
    public final int kind;

    public CardItemBinding(ConstraintLayout view, AppCompatImageView image, int kind) {
        this.view = view;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public View getRoot() {
        return view;
    }

    /** The shopping lists' create-new card (list_item_shopping_list_component_create_new), kind 1. */
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so the card root, not the parent, is returned and searched; addView
        // attaches it when asked.
        View view = inflater.inflate(R.layout.list_item_shopping_list_component_create_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        AppCompatImageView image = ViewBindings.findChildViewById(view, R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
        }
        return new CardItemBinding((ConstraintLayout) view, image, 1);
    }
}
