/*
 * Binds a shopping-list action row whose ImageView and TextView are both required. bind finds them
 * and keeps them as fields. Either inflate overload creates the row from its layout and goes
 * through the same checks.
 */
package com.sezamo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemShoppingListActionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView txtAction;

    public ListItemShoppingListActionBinding(ConstraintLayout rootView, ImageView image, TextView txtAction) {
        this.rootView = rootView;
        this.image = image;
        this.txtAction = txtAction;
    }

    /**
     * Inflates detached, with no parent to supply layout params.
     */
    public static ListItemShoppingListActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater uses parent only for layout params. addView runs when attachToParent is true,
     * which needs a non-null parent.
     */
    public static ListItemShoppingListActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_shopping_list_action, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemShoppingListActionBinding bind(View view) {
        int id;
        // image is searched before txtAction, and id follows each search, so a row missing both
        // reports image.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.txtAction;
            TextView txtAction = ViewBindings.findChildViewById(view, id);
            if (txtAction == null) {
                break missingId;
            }
            // The row's root must be a ConstraintLayout for this cast to succeed.
            return new ListItemShoppingListActionBinding((ConstraintLayout) view, image, txtAction);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
