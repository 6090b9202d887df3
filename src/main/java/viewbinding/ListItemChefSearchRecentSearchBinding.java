/*
 * Inflates and binds a recent-search row that shows one text. Both inflate overloads lead to bind.
 * bind null-checks the view, requires the R.id.text child, and throws NullPointerException with
 * that id's resource name when the child is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemChefSearchRecentSearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView text;

    public ListItemChefSearchRecentSearchBinding(ConstraintLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public static ListItemChefSearchRecentSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemChefSearchRecentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the result is the row itself. With attachToParent true it
        // is then added to parent, which must be non-null.
        View view = inflater.inflate(R.layout.list_item_chef_search_recent_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemChefSearchRecentSearchBinding bind(View view) {
        // A null view fails here with the message rootView, before getResources could be called on
        // it to build the missing-id message.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        int id;
        missingId: {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(view, id);
            if (text == null) {
                break missingId;
            }
            return new ListItemChefSearchRecentSearchBinding((ConstraintLayout) view, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
