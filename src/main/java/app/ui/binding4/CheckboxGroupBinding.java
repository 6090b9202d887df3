/*
 * Binds a checkbox group row (kind 2): bind requires a LinearLayout of checkboxes and a
 * MaterialTextView. The constructor also exposes that text as title when it is a TextView. The
 * root is a ConstraintLayout for every instance, so getRoot and getRootLayout return the same
 * object.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.sezamo.app.R;

public final class CheckboxGroupBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound.
    public final int kind;
    /**
     * Typed as Object; bind stores the LinearLayout that holds the checkboxes here, so callers
     * cast it before adding to it.
     */
    public final Object checkboxesContainer;
    public final ConstraintLayout root;
    public final View text;
    /** The group's text (a MaterialTextView from bind), under the name the premium savings row reads. */
    public final TextView title;

    public CheckboxGroupBinding(int kind, View text, ConstraintLayout root, Object checkboxesContainer) {
        this.kind = kind;
        this.root = root;
        this.checkboxesContainer = checkboxesContainer;
        this.text = text;
        this.title = text instanceof TextView ? (TextView) text : null;
    }

    public static CheckboxGroupBinding bind(View root) {
        int id;
        missingId:
        {
            // If checkboxesContainer is missing, break skips straight to the throw. If text is
            // missing, control leaves the block with id already set to R.id.text, so the message
            // names the right view.
            id = R.id.checkboxesContainer;
            LinearLayout checkboxesContainer = ViewBindings.findChildViewById(root, id);
            if (checkboxesContainer != null) {
                id = R.id.text;
                MaterialTextView text = ViewBindings.findChildViewById(root, id);
                if (text != null) {
                    return new CheckboxGroupBinding(2, text, (ConstraintLayout) root, checkboxesContainer);
                }
            } else {
                break missingId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
