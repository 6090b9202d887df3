/*
 * Holds a samples category row with an AppCompatTextView root and a label view; instances come
 * only from the constructor, which stores both without checks.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ListItemCartCategorySamplesBinding implements ViewBinding {
    public final AppCompatTextView rootView;
    public final AppCompatTextView label;

    public ListItemCartCategorySamplesBinding(AppCompatTextView rootView, AppCompatTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
