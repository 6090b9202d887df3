/*
 * Binds the shopping-list whisperer screen: a search field with its clear icon, the result list,
 * the toolbar, and two texts for the recommended title and the no-results message. inflate builds
 * the layout and passes it to bind. bind finds all six children by id or throws, so a binding it
 * returns holds no null view.
 */
package cz.ixlatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.sezamo.app.R;

public final class ScreenShoppingListWhispererBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatEditText editTextShoppingListWhispererSearch;
    public final AppCompatImageView imgClearSearch;
    public final RecyclerView recyclerViewWhisperer;
    public final MaterialToolbar toolbar;
    public final TextView txtRecommendedTitle;
    public final TextView txtSearchNoResults;

    /**
     * bind is the usual source; the constructor stores its arguments without checking them.
     */
    public ScreenShoppingListWhispererBinding(ConstraintLayout rootView, AppCompatEditText editTextShoppingListWhispererSearch, AppCompatImageView imgClearSearch, RecyclerView recyclerViewWhisperer, MaterialToolbar toolbar, TextView txtRecommendedTitle, TextView txtSearchNoResults) {
        this.rootView = rootView;
        this.editTextShoppingListWhispererSearch = editTextShoppingListWhispererSearch;
        this.imgClearSearch = imgClearSearch;
        this.recyclerViewWhisperer = recyclerViewWhisperer;
        this.toolbar = toolbar;
        this.txtRecommendedTitle = txtRecommendedTitle;
        this.txtSearchNoResults = txtSearchNoResults;
    }

    /**
     * Shorthand for inflating without a parent and without attaching.
     */
    public static ScreenShoppingListWhispererBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added afterwards, because inflating with attachToRoot
     * true returns the parent, not the layout root bind expects; parent must be non-null when
     * attachToParent is true.
     */
    public static ScreenShoppingListWhispererBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.screen_shopping_list_whisperer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * id holds the id of the current lookup, so the break exits with it naming the first absent
     * child. For example, a layout with a search field but no clear icon throws with the clear
     * icon's resource name, and the list and later views are never looked up.
     */
    public static ScreenShoppingListWhispererBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.editTextShoppingListWhispererSearch;
            AppCompatEditText editTextShoppingListWhispererSearch = ViewBindings.findChildViewById(view, id);
            if (editTextShoppingListWhispererSearch == null) {
                break missingId;
            }
            id = R.id.imgClearSearch;
            AppCompatImageView imgClearSearch = ViewBindings.findChildViewById(view, id);
            if (imgClearSearch == null) {
                break missingId;
            }
            id = R.id.recyclerViewWhisperer;
            RecyclerView recyclerViewWhisperer = ViewBindings.findChildViewById(view, id);
            if (recyclerViewWhisperer == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.txtRecommendedTitle;
            TextView txtRecommendedTitle = ViewBindings.findChildViewById(view, id);
            if (txtRecommendedTitle == null) {
                break missingId;
            }
            id = R.id.txtSearchNoResults;
            TextView txtSearchNoResults = ViewBindings.findChildViewById(view, id);
            if (txtSearchNoResults == null) {
                break missingId;
            }
            // The cast needs the layout root to be a ConstraintLayout. The constructor's argument
            // order matches the field order, so change both together.
            return new ScreenShoppingListWhispererBinding((ConstraintLayout) view, editTextShoppingListWhispererSearch, imgClearSearch, recyclerViewWhisperer, toolbar, txtRecommendedTitle, txtSearchNoResults);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
