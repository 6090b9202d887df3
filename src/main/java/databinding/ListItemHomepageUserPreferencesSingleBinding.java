/*
 * Binds the overlay form of the homepage preferences row, whose one required child is an included
 * preference card. bind finds that card's view and wraps it in the card's own binding, so callers
 * reach the card's views through preferenceItem.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.ListItemHomepageUserSinglePreferenceBinding;
import com.sezamo.app.R;

/** The homepage preferences row in its overlay form: one card. */
public final class ListItemHomepageUserPreferencesSingleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A nested binding rather than a view; its root is the included view found in bind.
     */
    public final ListItemHomepageUserSinglePreferenceBinding preferenceItem;

    public ListItemHomepageUserPreferencesSingleBinding(ConstraintLayout rootView, ListItemHomepageUserSinglePreferenceBinding preferenceItem) {
        this.rootView = rootView;
        this.preferenceItem = preferenceItem;
    }

    public static ListItemHomepageUserPreferencesSingleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemHomepageUserPreferencesSingleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets this row's root; a true attachToParent then adds
        // it to the parent, which must be non-null.
        View view = inflater.inflate(R.layout.list_item_homepage_user_preferences_single, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemHomepageUserPreferencesSingleBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.preferenceItem;
            // Typed as plain View since only its presence is checked here; its inner views are
            // left to the nested binding's bind.
            View preferenceItem = ViewBindings.findChildViewById(view, id);
            if (preferenceItem == null) {
                break missingId;
            }
            return new ListItemHomepageUserPreferencesSingleBinding((ConstraintLayout) view, ListItemHomepageUserSinglePreferenceBinding.bind(preferenceItem));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
