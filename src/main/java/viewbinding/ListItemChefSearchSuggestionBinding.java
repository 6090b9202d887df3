/*
 * Holds the views of one chef search suggestion row, a ConstraintLayout root with an image and a
 * title, and builds that holder from the list_item_chef_search_suggestion layout. Both inflate
 * overloads end in bind, which looks up each child by id and fails with the missing view's
 * resource name.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemChefSearchSuggestionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView title;

    public ListItemChefSearchSuggestionBinding(ConstraintLayout rootView, ImageView image, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    public static ListItemChefSearchSuggestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated with attachToParent false even when attaching, so the parent still
     * supplies layout params but the inflater returns the row's own root, which bind needs.
     * Passing true with a null parent throws at addView.
     */
    public static ListItemChefSearchSuggestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_chef_search_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemChefSearchSuggestionBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        int id;
        // id always holds the id last looked up, so breaking out names the missing child. For
        // example, if image is found but title is not, the message gives title's resource name.
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            return new ListItemChefSearchSuggestionBinding((ConstraintLayout) view, image, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
