/*
 * Binds a ConstraintLayout row around one RecyclerView. The row is either the top navigation
 * section (kind 1, built by both inflate forms from its items list) or the homepage banners row
 * (kind 0, from bind). Each factory checks for its single list and throws with that view's
 * resource name when it is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sezamo.app.R;

public final class TopNavigationSectionBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    public final ConstraintLayout root;
    public final RecyclerView items;

    public TopNavigationSectionBinding(ConstraintLayout root, RecyclerView items, int kind) {
        this.kind = kind;
        this.root = root;
        this.items = items;
    }

    /**
     * Chosen when parent's static type is RecyclerView. It never attaches the row, and a null
     * parent only means no layout params are taken from it.
     */
    public static TopNavigationSectionBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View root = inflater.inflate(R.layout.list_item_top_navigation_section, parent, false);
        int id = R.id.items;
        RecyclerView items = ViewBindings.findChildViewById(root, id);
        if (items == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new TopNavigationSectionBinding((ConstraintLayout) root, items, 1);
    }

    /**
     * attachToParent set to true needs a non-null parent, since addView is called on it. Otherwise
     * both inflate forms give the same kind 1 binding.
     */
    public static TopNavigationSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_top_navigation_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.items;
        RecyclerView items = ViewBindings.findChildViewById(root, id);
        if (items == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new TopNavigationSectionBinding((ConstraintLayout) root, items, 1);
    }

    /** Binds the homepage banners row (kind 0), whose list is its bannersRecycler. */
    public static TopNavigationSectionBinding bind(View root) {
        // Looks for bannersRecycler rather than items, so bind and inflate expect different
        // layouts while sharing the items field.
        int id = R.id.bannersRecycler;
        RecyclerView items = ViewBindings.findChildViewById(root, id);
        if (items == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new TopNavigationSectionBinding((ConstraintLayout) root, items, 0);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
