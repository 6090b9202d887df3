/*
 * Binds a top navigation item's icon and name. bind works on any view that contains both children.
 * It keeps that view as the root without a cast, which is why the root is typed as a plain View.
 * The inflate methods use list_item_top_navigation_item and then call the same bind.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

/**
 * A top navigation item: TopNavItemView binds its own icon and name with it, and a list row
 * (list_item_top_navigation_item, whose root is a TopNavItemView) is bound through inflate.
 */
public final class TopNavItemBinding implements ViewBinding {
    public final View rootView;
    public final ImageView icon;
    public final TextView name;

    public TopNavItemBinding(View rootView, ImageView icon, TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    public static TopNavItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TopNavItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added only when attachToParent is true. That case
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.list_item_top_navigation_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The two-argument form never attaches; the parent only supplies layout params.
     */
    public static TopNavItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static TopNavItemBinding bind(View view) {
        int id;
        // A missing icon is reported before name is looked up, so only the first absent id is
        // named.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(view, id);
            if (name == null) {
                break missingId;
            }
            // The root is stored uncast, so bind accepts any root type as long as it holds an icon
            // and a name.
            return new TopNavItemBinding(view, icon, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
