/*
 * Binds the dialog_shopping_list_actions layout, a ConstraintLayout root holding a RecyclerView
 * and a title TextView, to typed fields. Callers either inflate the layout, which then hands the
 * new root to bind, or pass an existing root straight to bind. Both paths fail with
 * NullPointerException naming the first child id not found, so a constructed binding has every
 * field set.
 */
package com.sezamo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class DialogShoppingListActionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView txtTitle;

    public DialogShoppingListActionsBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView txtTitle) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.txtTitle = txtTitle;
    }

    public static DialogShoppingListActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogShoppingListActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root, not parent, for
        // bind to use; attaching is then done by hand and needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_shopping_list_actions, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogShoppingListActionsBinding bind(View view) {
        int id;
        // Each failed lookup breaks to the single throw, with id holding the id just tried. For
        // example, if recyclerView is found but txtTitle is not, the message names txtTitle.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(view, id);
            if (txtTitle == null) {
                break missingId;
            }
            return new DialogShoppingListActionsBinding((ConstraintLayout) view, recyclerView, txtTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
