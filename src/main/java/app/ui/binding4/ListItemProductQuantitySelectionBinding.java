package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class ListItemProductQuantitySelectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ListItemProductQuantitySelectionBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ListItemProductQuantitySelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemProductQuantitySelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_product_quantity_selection, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemProductQuantitySelectionBinding bind(View view) {
        return new ListItemProductQuantitySelectionBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
