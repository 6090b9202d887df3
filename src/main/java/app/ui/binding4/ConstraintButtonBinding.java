/*
 * Inflates and binds a ConstraintLayout item holding one MaterialButton. inflate always inflates
 * without attaching, optionally adds the view to the parent itself, then hands the view to bind.
 * bind finds the button by id and throws NullPointerException naming that id when it is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;
import androidx.viewbinding.ViewBindings;

public final class ConstraintButtonBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialButton actionButton;

    public ConstraintButtonBinding(ConstraintLayout constraintLayout, MaterialButton materialButton) {
        this.rootLayout = constraintLayout;
        this.actionButton = materialButton;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /** The favourites' empty placeholder (list_item_favorite_empty_placeholder), its button emptyButton. */
    public static ConstraintButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attaching off gives the view layout params generated by parent
        // without adding it yet.
        View view = inflater.inflate(R.layout.list_item_favorite_empty_placeholder, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ConstraintButtonBinding bind(View view) {
        MaterialButton emptyButton = ViewBindings.findChildViewById(view, R.id.emptyButton);
        if (emptyButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.emptyButton)));
        }
        return new ConstraintButtonBinding((ConstraintLayout) view, emptyButton);
    }
}
