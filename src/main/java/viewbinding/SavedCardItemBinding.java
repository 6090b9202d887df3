/*
 * Inflates the saved-card list row and binds its issuer icon, issuer name, card number and
 * checkbox, so an adapter can fill one card per row. inflate leads into bind, which finds the four
 * children by id in order and throws on the first one that is missing. getRoot returns the
 * ConstraintLayout root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class SavedCardItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView cardIssuerIcon;
    public final TextView cardIssuer;
    public final TextView cardNumber;
    public final CheckBox checkBox;

    public SavedCardItemBinding(ConstraintLayout rootView, ImageView cardIssuerIcon, TextView cardIssuer, TextView cardNumber, CheckBox checkBox) {
        this.rootView = rootView;
        this.cardIssuerIcon = cardIssuerIcon;
        this.cardIssuer = cardIssuer;
        this.cardNumber = cardNumber;
        this.checkBox = checkBox;
    }

    public static SavedCardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SavedCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the row root. When attachToParent is
        // true, the root is added by hand, and parent must then not be null.
        View view = inflater.inflate(R.layout.saved_card_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SavedCardItemBinding bind(View view) {
        int id;
        // id is set before each search, so the exception after the block names the missing view.
        // If cardNumber is absent, for instance, checkBox is never looked up and the message
        // carries the cardNumber resource name.
        missingId: {
            id = R.id.cardIssuerIcon;
            ImageView cardIssuerIcon = ViewBindings.findChildViewById(view, id);
            if (cardIssuerIcon == null) {
                break missingId;
            }
            id = R.id.cardIssuer;
            TextView cardIssuer = ViewBindings.findChildViewById(view, id);
            if (cardIssuer == null) {
                break missingId;
            }
            id = R.id.cardNumber;
            TextView cardNumber = ViewBindings.findChildViewById(view, id);
            if (cardNumber == null) {
                break missingId;
            }
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(view, id);
            if (checkBox == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout.
            return new SavedCardItemBinding((ConstraintLayout) view, cardIssuerIcon, cardIssuer, cardNumber, checkBox);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
