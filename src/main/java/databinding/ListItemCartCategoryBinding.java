/*
 * Holds a cart category row whose root is an AppCompatTextView, plus a categoryName text view;
 * with no inflate or bind, callers pass both views to the constructor.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ListItemCartCategoryBinding implements ViewBinding {
    public final AppCompatTextView rootView;
    public final AppCompatTextView categoryName;

    public ListItemCartCategoryBinding(AppCompatTextView rootView, AppCompatTextView categoryName) {
        this.rootView = rootView;
        this.categoryName = categoryName;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
