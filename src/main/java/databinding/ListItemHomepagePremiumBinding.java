/*
 * Binds the homepage premium banner row from its layout, requiring seven named children. The
 * inflate overloads only create or attach the view; bind does the lookups in a fixed order and
 * builds the binding once every one succeeds, so a new required view means a new lookup step and a
 * constructor argument in matching order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

/** The homepage premium banner row: icon, title, message, button and the expandable benefits list. */
public final class ListItemHomepagePremiumBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView bannerTitle;
    public final TextView bannerMessage;
    public final MaterialButton bannerButton;
    public final ImageView expandButtonBackground;
    public final ImageView expandButtonIcon;
    public final RecyclerView recyclerView;

    public ListItemHomepagePremiumBinding(ConstraintLayout rootView, ImageView image, TextView bannerTitle, TextView bannerMessage, MaterialButton bannerButton, ImageView expandButtonBackground, ImageView expandButtonIcon, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.image = image;
        this.bannerTitle = bannerTitle;
        this.bannerMessage = bannerMessage;
        this.bannerButton = bannerButton;
        this.expandButtonBackground = expandButtonBackground;
        this.expandButtonIcon = expandButtonIcon;
        this.recyclerView = recyclerView;
    }

    public static ListItemHomepagePremiumBinding inflate(LayoutInflater inflater) {
        // Returns a row not yet in any parent; the caller attaches it.
        return inflate(inflater, null, false);
    }

    public static ListItemHomepagePremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so inflate returns the row root rather than the parent, which
        // is what bind needs; with attachToParent true the parent must be non-null, as addView is
        // called on it.
        View view = inflater.inflate(R.layout.list_item_homepage_premium, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemHomepagePremiumBinding bind(View view) {
        // Holds the id of the lookup in progress, so the throw below can name it.
        int id;
        missingId: {
            // Lookups run image, bannerTitle, bannerMessage, bannerButton, expandButtonBackground,
            // expandButtonIcon, recyclerView; the first one missing stops the rest, so when two
            // are absent only the earlier is reported.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.bannerTitle;
            TextView bannerTitle = ViewBindings.findChildViewById(view, id);
            if (bannerTitle == null) {
                break missingId;
            }
            id = R.id.bannerMessage;
            TextView bannerMessage = ViewBindings.findChildViewById(view, id);
            if (bannerMessage == null) {
                break missingId;
            }
            id = R.id.bannerButton;
            MaterialButton bannerButton = ViewBindings.findChildViewById(view, id);
            if (bannerButton == null) {
                break missingId;
            }
            id = R.id.expandButtonBackground;
            ImageView expandButtonBackground = ViewBindings.findChildViewById(view, id);
            if (expandButtonBackground == null) {
                break missingId;
            }
            id = R.id.expandButtonIcon;
            ImageView expandButtonIcon = ViewBindings.findChildViewById(view, id);
            if (expandButtonIcon == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Arguments follow the constructor's order; the three ImageView arguments share a
            // type, so a swap among them would still compile.
            return new ListItemHomepagePremiumBinding((ConstraintLayout) view, image, bannerTitle, bannerMessage, bannerButton, expandButtonBackground, expandButtonIcon, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
