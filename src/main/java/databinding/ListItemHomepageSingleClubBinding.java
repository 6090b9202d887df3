/*
 * Binds one customer club card whose root is the card itself. bind looks up the logo, title and
 * description below the root and builds the binding, or throws naming the first absent view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;

/** One customer club card; the card is the root. */
public final class ListItemHomepageSingleClubBinding implements ViewBinding {
    public final MaterialCardView rootView;
    /**
     * Refers to the same object as rootView, since the card is the root.
     */
    public final MaterialCardView cardRoot;
    public final ImageView logo;
    public final TextView title;
    public final TextView description;

    public ListItemHomepageSingleClubBinding(MaterialCardView rootView, MaterialCardView cardRoot, ImageView logo, TextView title, TextView description) {
        this.rootView = rootView;
        this.cardRoot = cardRoot;
        this.logo = logo;
        this.title = title;
        this.description = description;
    }

    public static ListItemHomepageSingleClubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemHomepageSingleClubBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is this card, which bind needs to cast;
        // attaching, when asked, uses the non-null parent.
        View view = inflater.inflate(R.layout.list_item_homepage_single_club, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemHomepageSingleClubBinding bind(View view) {
        int id;
        missingId: {
            // There is no lookup for cardRoot: the child search does not match the root, so the
            // root is used directly.
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(view, id);
            if (logo == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(view, id);
            if (description == null) {
                break missingId;
            }
            // The root is passed twice, once per field, so rootView and cardRoot are one card; a
            // root that is not a MaterialCardView fails the cast here.
            return new ListItemHomepageSingleClubBinding((MaterialCardView) view, (MaterialCardView) view, logo, title, description);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
