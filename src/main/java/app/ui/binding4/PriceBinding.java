/*
 * Inflates the price layout and binds six of its views by id: a list, a shimmer frame, a confirm
 * text, a locked-filter message, a clear view and an old price text. bind tries them in that order
 * and throws on the first absent id, so every field of a returned binding is non-null. Both
 * inflate overloads end in bind.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class PriceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recycler;
    /**
     * Typed only as View, like clear, so any view carrying that id binds without a type check.
     */
    public final View shimmerFrame;
    public final TextView confirm;
    public final TextView filterLockedMessage;
    public final View clear;
    public final TextView oldPrice;

    public PriceBinding(ConstraintLayout rootView, RecyclerView recycler, View shimmerFrame, TextView confirm, TextView filterLockedMessage, View clear, TextView oldPrice) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.shimmerFrame = shimmerFrame;
        this.confirm = confirm;
        this.filterLockedMessage = filterLockedMessage;
        this.clear = clear;
        this.oldPrice = oldPrice;
    }

    public static PriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. The view is attached afterwards only if
        // attachToParent is true, and a null parent there throws NullPointerException.
        View view = inflater.inflate(R.layout.price, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PriceBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(view, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.shimmerFrame;
            View shimmerFrame = ViewBindings.findChildViewById(view, id);
            if (shimmerFrame == null) {
                break missingId;
            }
            id = R.id.confirm;
            // Assigning the generic result to TextView casts it. A view with this id that is not a
            // TextView throws ClassCastException instead of the missing-view error.
            TextView confirm = ViewBindings.findChildViewById(view, id);
            if (confirm == null) {
                break missingId;
            }
            id = R.id.filterLockedMessage;
            TextView filterLockedMessage = ViewBindings.findChildViewById(view, id);
            if (filterLockedMessage == null) {
                break missingId;
            }
            id = R.id.clear;
            View clear = ViewBindings.findChildViewById(view, id);
            if (clear == null) {
                break missingId;
            }
            id = R.id.oldPrice;
            TextView oldPrice = ViewBindings.findChildViewById(view, id);
            if (oldPrice == null) {
                break missingId;
            }
            return new PriceBinding((ConstraintLayout) view, recycler, shimmerFrame, confirm, filterLockedMessage, clear, oldPrice);
        }
        // Example: with recycler, shimmerFrame and confirm found but filterLockedMessage absent,
        // the message ends in :id/filterLockedMessage.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
