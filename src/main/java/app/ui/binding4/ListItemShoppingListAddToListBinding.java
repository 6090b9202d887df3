package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sezamo.app.R;

public final class ListItemShoppingListAddToListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ListItemShoppingListAddToListBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ListItemShoppingListAddToListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemShoppingListAddToListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_shopping_list_add_to_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemShoppingListAddToListBinding bind(View view) {
        return new ListItemShoppingListAddToListBinding((ConstraintLayout) view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
