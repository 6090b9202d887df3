/*
 * Binds an address autocomplete list row, an icon with a title and subtitle under a
 * ConstraintLayout root. bind checks icon, title and subtitle in that order through nested
 * conditions; the instance is returned only when all three exist, and otherwise control falls
 * through to a single throw.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemAddressAutocompleteBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    public ListItemAddressAutocompleteBinding(ConstraintLayout rootView, ImageView icon, TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static ListItemAddressAutocompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached so bind receives the row root; attaching with a null parent
     * would throw in addView.
     */
    public static ListItemAddressAutocompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_address_autocomplete, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemAddressAutocompleteBinding bind(View view) {
        // id is reassigned before each lookup and never after, so at the throw it names the lookup
        // that returned null; a row with icon and title but no subtitle reports subtitle.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.subtitle;
                TextView subtitle = ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    // Reached only when all three lookups succeed; a root that is not a
                    // ConstraintLayout still fails the cast here.
                    return new ListItemAddressAutocompleteBinding((ConstraintLayout) view, icon, title, subtitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
