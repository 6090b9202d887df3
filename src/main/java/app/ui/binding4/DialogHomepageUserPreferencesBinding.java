/*
 * Binds a homepage user-preferences dialog. inflate builds
 * R.layout.dialog_homepage_user_preferences and passes its root to bind, which requires three
 * children (the options list, the submit button and the title) and wraps them with the
 * ConstraintLayout root. If any child is missing, bind throws a NullPointerException naming the
 * first missing id in that order.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class DialogHomepageUserPreferencesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView optionsRecycler;
    public final MaterialButton submitButton;
    public final TextView title;

    public DialogHomepageUserPreferencesBinding(ConstraintLayout rootView, RecyclerView optionsRecycler, MaterialButton submitButton, TextView title) {
        this.rootView = rootView;
        this.optionsRecycler = optionsRecycler;
        this.submitButton = submitButton;
        this.title = title;
    }

    public static DialogHomepageUserPreferencesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogHomepageUserPreferencesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attaching is requested, addView below does it,
        // and that call needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_homepage_user_preferences, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogHomepageUserPreferencesBinding bind(View view) {
        int id;
        // Each failed lookup breaks out with id still set to that view's id. For example, if
        // optionsRecycler is found but submitButton is not, the title is never searched and the
        // message names submitButton's resource.
        missingId: {
            id = R.id.optionsRecycler;
            RecyclerView optionsRecycler = ViewBindings.findChildViewById(view, id);
            if (optionsRecycler == null) {
                break missingId;
            }
            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException
            // here.
            return new DialogHomepageUserPreferencesBinding((ConstraintLayout) view, optionsRecycler, submitButton, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
