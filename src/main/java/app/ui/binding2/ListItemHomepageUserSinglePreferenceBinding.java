/*
 * Wraps one inflated preference card and keeps direct references to its title text, image and
 * expand button, so callers skip repeated view lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up the three children by id and fails on the first
 * one that is absent, while the constructor only stores what it is given. setAllClickable switches
 * the root card and the button together.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;

/** One preference card: its text, picture and button. */
public final class ListItemHomepageUserSinglePreferenceBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final TextView titleText;
    public final ImageView extraView;
    public final MaterialButton expandButton;

    public ListItemHomepageUserSinglePreferenceBinding(MaterialCardView rootView, TextView titleText, ImageView extraView, MaterialButton expandButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.extraView = extraView;
        this.expandButton = expandButton;
    }

    public static ListItemHomepageUserSinglePreferenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemHomepageUserSinglePreferenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when a parent is given. The parent still supplies layout
        // parameters, but the inflater then returns the card itself rather than the parent, and
        // bind needs the card. The addView below does the attaching when asked.
        View view = inflater.inflate(R.layout.list_item_homepage_user_single_preference, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemHomepageUserSinglePreferenceBinding bind(View view) {
        int id;
        // Each lookup sets id before trying it, so after a break the exception names the first
        // missing view. For example, it names icon when text was found but icon was not.
        missingId: {
            id = R.id.text;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView extraView = ViewBindings.findChildViewById(view, id);
            if (extraView == null) {
                break missingId;
            }
            id = R.id.expandButton;
            MaterialButton expandButton = ViewBindings.findChildViewById(view, id);
            if (expandButton == null) {
                break missingId;
            }
            // The cast means the layout's root must be a MaterialCardView, or this throws
            // ClassCastException.
            return new ListItemHomepageUserSinglePreferenceBinding((MaterialCardView) view, titleText, extraView, expandButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /** Lets the card and its button take clicks, or neither. */
    public void setAllClickable(boolean clickable) {
        rootView.setClickable(clickable);
        expandButton.setClickable(clickable);
    }
}
