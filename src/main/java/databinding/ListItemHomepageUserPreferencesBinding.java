/*
 * Binds the homepage preferences row, a ConstraintLayout root holding one recycler of preference
 * cards. Both inflate overloads end in bind, which finds the recycler or throws naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

/** The homepage preferences row: the list of preference cards. */
public final class ListItemHomepageUserPreferencesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView custProfileSetupSection;

    public ListItemHomepageUserPreferencesBinding(ConstraintLayout rootView, RecyclerView custProfileSetupSection) {
        this.rootView = rootView;
        this.custProfileSetupSection = custProfileSetupSection;
    }

    public static ListItemHomepageUserPreferencesBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent; the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ListItemHomepageUserPreferencesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it returns the row root for bind; a true
        // attachToParent adds it afterwards, which requires a parent.
        View view = inflater.inflate(R.layout.list_item_homepage_user_preferences, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemHomepageUserPreferencesBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.custProfileSetupSection;
            // The search covers the root's children only.
            RecyclerView custProfileSetupSection = ViewBindings.findChildViewById(view, id);
            if (custProfileSetupSection == null) {
                break missingId;
            }
            return new ListItemHomepageUserPreferencesBinding((ConstraintLayout) view, custProfileSetupSection);
        }
        // A missing recycler throws here with its full resource name rather than returning a
        // binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
