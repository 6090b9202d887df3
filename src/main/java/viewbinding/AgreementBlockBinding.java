/*
 * Inflates the layout unattached, adds it to the parent by hand when asked, and binds its single
 * text view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sezamo.app.R;

/** The filter sheet's show more / show less row (list_item_filter_show_more_less). */
public final class AgreementBlockBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView text;

    public AgreementBlockBinding(ConstraintLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public static AgreementBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the layout itself rather than the parent,
        // which the ConstraintLayout cast below needs.
        View root = inflater.inflate(R.layout.list_item_filter_show_more_less, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById gives null when no child has that id. The text field then holds null, and
        // nothing fails here.
        return new AgreementBlockBinding((ConstraintLayout) root, root.findViewById(R.id.text));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
