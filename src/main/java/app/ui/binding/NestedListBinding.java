package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sezamo.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class NestedListBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final RecyclerView recycler;
    public NestedListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.recycler = recyclerView;
    }

    public static NestedListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated detached from viewGroup. The parent only provides layout params, so the caller
        // attaches the returned root.
        View inflate = layoutInflater.inflate(R.layout.list_item_nested_list, viewGroup, false);
        RecyclerView findViewById = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler);
        if (findViewById != null) {
            return new NestedListBinding((ConstraintLayout) inflate, findViewById);
        }
        // Thrown when the layout has no view with id recycler. The message carries that resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recycler)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
