/*
 * Inflates the saved-card list screen and binds its included toolbar, the card list and the
 * remove-card button. bind resolves the toolbar include first and wraps it in its own binding
 * before the other lookups. It then either throws naming the first missing id or builds the
 * binding with all three fields set. getRoot returns the ConstraintLayout root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class ScreenSavedCardListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final IncludeScreenSavedCardListToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final MaterialButton removeCardButton;

    public ScreenSavedCardListBinding(ConstraintLayout rootView, IncludeScreenSavedCardListToolbarBinding toolbar, RecyclerView recyclerView, MaterialButton removeCardButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.removeCardButton = removeCardButton;
    }

    public static ScreenSavedCardListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenSavedCardListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater must not attach, so it returns the screen root. When attachToParent is
        // true, the root is added by hand below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.screen_saved_card_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenSavedCardListBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar_ = ViewBindings.findChildViewById(view, id);
            if (toolbar_ == null) {
                break missingId;
            }
            // Binds the include right away, before recyclerView and removeCardButton are checked.
            // The nested binding is therefore built even when a later lookup fails and the method
            // throws.
            IncludeScreenSavedCardListToolbarBinding toolbar = IncludeScreenSavedCardListToolbarBinding.bind(toolbar_);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.removeCardButton;
            MaterialButton removeCardButton = ViewBindings.findChildViewById(view, id);
            if (removeCardButton == null) {
                break missingId;
            }
            return new ScreenSavedCardListBinding((ConstraintLayout) view, toolbar, recyclerView, removeCardButton);
        }
        // id holds the last id assigned, which is the missing one. With no removeCardButton, for
        // example, the message names the resource name of R.id.removeCardButton.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
