/*
 * Inflates the delete-card dialog and binds its seven children: the remove and cancel buttons, the
 * card's issuer icon, issuer name and number inside a wrapper frame, and a ConfirmationResultView.
 * inflate leads into bind, which looks each child up in a fixed order and throws naming the first
 * missing id, so a finished binding has no null field. getRoot returns the dialog's
 * ConstraintLayout.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;
import cz.ixlatia.app.ui.common.ConfirmationResultView;

public final class ScreenDeleteCardDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton removeCardButton;
    public final MaterialButton cancelButton;
    public final TextView cardIssuer;
    public final TextView cardNumber;
    public final ImageView cardIssuerIcon;
    /**
     * bind's generic lookup takes its type from this declaration. The layout's view with id result
     * must therefore be an instance of ConfirmationResultView, or the assignment in bind fails
     * with ClassCastException.
     */
    public final ConfirmationResultView result;
    public final FrameLayout cardInfoWrapper;

    public ScreenDeleteCardDialogBinding(ConstraintLayout rootView, MaterialButton removeCardButton, MaterialButton cancelButton, TextView cardIssuer, TextView cardNumber, ImageView cardIssuerIcon, ConfirmationResultView result, FrameLayout cardInfoWrapper) {
        this.rootView = rootView;
        this.removeCardButton = removeCardButton;
        this.cancelButton = cancelButton;
        this.cardIssuer = cardIssuer;
        this.cardNumber = cardNumber;
        this.cardIssuerIcon = cardIssuerIcon;
        this.result = result;
        this.cardInfoWrapper = cardInfoWrapper;
    }

    public static ScreenDeleteCardDialogBinding inflate(LayoutInflater inflater) {
        // Without a parent, the dialog root's XML layout params have no container to be resolved
        // against.
        return inflate(inflater, null, false);
    }

    public static ScreenDeleteCardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false keeps the inflater from returning the parent. Attaching is done by hand below
        // and needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.screen_delete_card_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenDeleteCardDialogBinding bind(View view) {
        int id;
        // Every lookup writes its id first, so a break leaves id on the absent view. If cardNumber
        // is missing, the message names the resource name of R.id.cardNumber, and the icon, result
        // and wrapper lookups never run.
        missingId: {
            id = R.id.removeCardButton;
            MaterialButton removeCardButton = ViewBindings.findChildViewById(view, id);
            if (removeCardButton == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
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
            id = R.id.cardIssuerIcon;
            ImageView cardIssuerIcon = ViewBindings.findChildViewById(view, id);
            if (cardIssuerIcon == null) {
                break missingId;
            }
            id = R.id.result;
            ConfirmationResultView result = ViewBindings.findChildViewById(view, id);
            if (result == null) {
                break missingId;
            }
            id = R.id.cardInfoWrapper;
            FrameLayout cardInfoWrapper = ViewBindings.findChildViewById(view, id);
            if (cardInfoWrapper == null) {
                break missingId;
            }
            // Reached only after all seven lookups returned a view. The cast needs the layout's
            // root to be a ConstraintLayout.
            return new ScreenDeleteCardDialogBinding((ConstraintLayout) view, removeCardButton, cancelButton, cardIssuer, cardNumber, cardIssuerIcon, result, cardInfoWrapper);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
