/*
 * Binds the screen_shopping_list layout: inflate builds the view tree and bind looks up six
 * required children by id, turning the three included layouts into their own binding objects.
 * Lookups run in a fixed order inside a labeled block, and the first absent id stops the search
 * and becomes the subject of the thrown exception. The result exposes the ConstraintLayout root
 * and each child as final public fields, set once in the constructor.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;
import databinding.IncludeAppbarBinding;

public final class ScreenShoppingListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final IncludeShoppingListFooterBinding footer;
    public final IncludeEmptyShoppingListBinding includeEmptyShoppingList;
    public final RecyclerView recyclerShoppingList;
    public final LinearLayout sharedShoppingListInfoWrapper;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final IncludeAppbarBinding toolbarInclude;

    public ScreenShoppingListBinding(ConstraintLayout rootView, IncludeShoppingListFooterBinding footer, IncludeEmptyShoppingListBinding includeEmptyShoppingList, RecyclerView recyclerShoppingList, LinearLayout sharedShoppingListInfoWrapper, SwipeRefreshLayout swipeRefreshLayout, IncludeAppbarBinding toolbarInclude) {
        this.rootView = rootView;
        this.footer = footer;
        this.includeEmptyShoppingList = includeEmptyShoppingList;
        this.recyclerShoppingList = recyclerShoppingList;
        this.sharedShoppingListInfoWrapper = sharedShoppingListInfoWrapper;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarInclude = toolbarInclude;
    }

    /**
     * With a null parent, the root's layout attributes get no container to build params from, and
     * the view is not attached anywhere.
     */
    public static ScreenShoppingListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenShoppingListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the call returns the layout root, not the parent;
        // attaching is done by hand afterwards so bind still receives the root.
        View view = inflater.inflate(R.layout.screen_shopping_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenShoppingListBinding bind(View view) {
        int id;
        // Each step stores the id it is about to look for before searching, so a break leaves id
        // on the first missing view; if footer is found but includeEmptyShoppingList is not, the
        // message names includeEmptyShoppingList.
        missingId: {
            id = R.id.footer;
            View footerView = ViewBindings.findChildViewById(view, id);
            if (footerView == null) {
                break missingId;
            }
            // The footer include is bound as soon as it is found, before the remaining lookups, so
            // its own bind runs even if a later required view turns out to be absent.
            IncludeShoppingListFooterBinding footer = IncludeShoppingListFooterBinding.bind(footerView);
            id = R.id.includeEmptyShoppingList;
            View includeEmptyShoppingListView = ViewBindings.findChildViewById(view, id);
            if (includeEmptyShoppingListView == null) {
                break missingId;
            }
            IncludeEmptyShoppingListBinding includeEmptyShoppingList = IncludeEmptyShoppingListBinding.bind(includeEmptyShoppingListView);
            id = R.id.recyclerShoppingList;
            // findChildViewById is generic, so the assignment casts to RecyclerView; a view with
            // this id but another class fails with ClassCastException rather than breaking out.
            RecyclerView recyclerShoppingList = ViewBindings.findChildViewById(view, id);
            if (recyclerShoppingList == null) {
                break missingId;
            }
            id = R.id.sharedShoppingListInfoWrapper;
            LinearLayout sharedShoppingListInfoWrapper = ViewBindings.findChildViewById(view, id);
            if (sharedShoppingListInfoWrapper == null) {
                break missingId;
            }
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.toolbarInclude;
            View toolbarIncludeView = ViewBindings.findChildViewById(view, id);
            if (toolbarIncludeView == null) {
                break missingId;
            }
            IncludeAppbarBinding toolbarInclude = IncludeAppbarBinding.bind(toolbarIncludeView);
            // The root must be a ConstraintLayout or this cast throws.
            return new ScreenShoppingListBinding((ConstraintLayout) view, footer, includeEmptyShoppingList, recyclerShoppingList, sharedShoppingListInfoWrapper, swipeRefreshLayout, toolbarInclude);
        }
        // Reached only through a break; getResourceName renders the missing id as its full
        // package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
