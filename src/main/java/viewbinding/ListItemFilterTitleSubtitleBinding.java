/*
 * Inflates the filter group title row and returns its root together with the title, lock and
 * subtitle views found under it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sezamo.app.R;

/** The filter sheet's group title, with the lock and subtitle of lockable groups (list_item_filter_title_subtitle). */
public final class ListItemFilterTitleSubtitleBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final View lock;
    public final TextView subtitle;

    public ListItemFilterTitleSubtitleBinding(ConstraintLayout root, TextView title, View lock, TextView subtitle) {
        this.root = root;
        this.title = title;
        this.lock = lock;
        this.subtitle = subtitle;
    }

    /**
     * The inflater gets the parent only for layout params and never attaches the row itself.
     * addView does that only when asked, so getRoot always returns the row and not the parent.
     */
    public static ListItemFilterTitleSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_filter_title_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All three lookups are unchecked findViewById calls, so a layout missing lock or subtitle
        // still binds, with that field null. Only the ConstraintLayout cast can throw here.
        return new ListItemFilterTitleSubtitleBinding((ConstraintLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.lock), root.findViewById(R.id.subtitle));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
