/*
 * Binds a scrollable list inside a container. inflate creates list_container, optionally attaches
 * it, and passes it to bind, which finds the list child and uses the root LinearLayout as both
 * root and container, giving classId 0. The second constructor covers forms whose root is a
 * CardView (classId 1) or a ConstraintLayout (other ids).
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sezamo.app.R;

import cz.ixlatia.app.ui.shoppinglists.addtolist.MaxHeightRecyclerView;

public final class ListContainerBinding implements ViewBinding {
    // Which of the merged layouts this binding wraps.
    public final int classId;
    public final ViewGroup container;
    public final View list;
    public final ViewGroup rootView;

    public ListContainerBinding(LinearLayout rootView, MaxHeightRecyclerView list, LinearLayout container) {
        this.classId = 0;
        this.rootView = rootView;
        this.list = list;
        this.container = container;
    }

    /**
     * The argument order differs from the first constructor: here the RecyclerView container comes
     * before the list view.
     */
    public ListContainerBinding(ViewGroup rootView, RecyclerView container, View list, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.container = container;
        this.list = list;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.classId) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (CardView) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    /**
     * Inflates the LinearLayout-rooted form (classId 0): the root is the container and holds the
     * list.
     */
    public static ListContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards keeps root as the inflated layout,
        // not the parent that inflate would return when attaching. Passing attachToParent as true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.list_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListContainerBinding bind(View rootView) {
        int id = R.id.list;
        MaxHeightRecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root doubles as the container, so the cast requires list_container's top element to
        // be a LinearLayout.
        LinearLayout container = (LinearLayout) rootView;
        return new ListContainerBinding(container, list, container);
    }
}
