/*
 * Inflates a sort option whose whole layout is one MaterialRadioButton, so the binding's only view
 * is its root and there are no child lookups.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.radiobutton.MaterialRadioButton;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class ListItemSortBinding implements ViewBinding {
    public final MaterialRadioButton rootView;

    public ListItemSortBinding(MaterialRadioButton rootView) {
        this.rootView = rootView;
    }

    public static ListItemSortBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemSortBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_sort, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Only the cast can fail, with ClassCastException when the root is another type. A null view
     * passes the cast and yields a binding whose root is null.
     */
    public static ListItemSortBinding bind(View view) {
        return new ListItemSortBinding((MaterialRadioButton) view);
    }

    @Override
    public MaterialRadioButton getRoot() {
        return rootView;
    }
}
