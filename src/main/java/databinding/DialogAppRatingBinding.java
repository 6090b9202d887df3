/*
 * Binds the app rating dialog: a ConstraintLayout root with three MaterialButtons. inflate builds
 * the view and bind resolves yesButton, noButton and doNotAskButton in that order. A missing
 * button stops binding with an exception naming that button's resource, so a returned instance has
 * all three buttons set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class DialogAppRatingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton yesButton;
    public final MaterialButton noButton;
    public final MaterialButton doNotAskButton;

    public DialogAppRatingBinding(ConstraintLayout rootView, MaterialButton yesButton, MaterialButton noButton, MaterialButton doNotAskButton) {
        this.rootView = rootView;
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.doNotAskButton = doNotAskButton;
    }

    public static DialogAppRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAppRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the dialog root, not the parent, is passed to bind.
        View view = inflater.inflate(R.layout.dialog_app_rating, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogAppRatingBinding bind(View view) {
        int id;
        // If both noButton and doNotAskButton are absent, the message names noButton, since
        // lookups stop at the first failure.
        missingId: {
            id = R.id.yesButton;
            MaterialButton yesButton = ViewBindings.findChildViewById(view, id);
            if (yesButton == null) {
                break missingId;
            }
            id = R.id.noButton;
            MaterialButton noButton = ViewBindings.findChildViewById(view, id);
            if (noButton == null) {
                break missingId;
            }
            id = R.id.doNotAskButton;
            MaterialButton doNotAskButton = ViewBindings.findChildViewById(view, id);
            if (doNotAskButton == null) {
                break missingId;
            }
            // Requires the layout's root to be a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new DialogAppRatingBinding((ConstraintLayout) view, yesButton, noButton, doNotAskButton);
        }
        // Reached only through a break, with id holding the id that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
