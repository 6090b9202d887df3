package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ShoppingListsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView childView;
    public final RecyclerView recyclerView;

    public ShoppingListsBinding(ConstraintLayout rootView, RecyclerView childView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.childView = childView;
        this.recyclerView = recyclerView;
    }

    public static ShoppingListsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShoppingListsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.shopping_lists, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ShoppingListsBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.childView;
            RecyclerView childView = ViewBindings.findChildViewById(view, id);
            if (childView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new ShoppingListsBinding((ConstraintLayout) view, childView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
