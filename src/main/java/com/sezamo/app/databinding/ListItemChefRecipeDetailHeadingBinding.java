/*
 * Binds list_item_chef_recipe_detail_heading, a ConstraintLayout row whose required children are a
 * RecyclerView and a source-name TextView. Callers inflate it, which passes the new row to bind,
 * or call bind on a row they already have. The heading text view is not checked by bind and is
 * looked up on demand by its getter.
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

public final class ListItemChefRecipeDetailHeadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recycler;
    public final TextView sourceName;

    public ListItemChefRecipeDetailHeadingBinding(ConstraintLayout rootView, RecyclerView recycler, TextView sourceName) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.sourceName = sourceName;
    }

    public static ListItemChefRecipeDetailHeadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemChefRecipeDetailHeadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the row, not parent. With attachToParent
        // true, a null parent throws on addView.
        View view = inflater.inflate(R.layout.list_item_chef_recipe_detail_heading, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemChefRecipeDetailHeadingBinding bind(View view) {
        int id;
        missingId: {
            // The break sends any missing child to the single throw, with id naming whichever
            // lookup failed first.
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.sourceName;
            TextView sourceName = ViewBindings.findChildViewById(view, id);
            if (sourceName == null) {
                break missingId;
            }
            return new ListItemChefRecipeDetailHeadingBinding((ConstraintLayout) view, recycler, sourceName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /** The row's heading, looked up in the bound row. */
    public android.widget.TextView getHeading() {
        // Each call searches the row again and returns null if no heading id is present, so the
        // row binds even without it.
        return rootView.findViewById(R.id.heading);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
