/*
 * Binds a MotionLayout that holds five required children: four buttons and a count text view. bind
 * looks them up in a fixed order and throws on the first one missing, so a layout that lacks
 * several of them reports only the earliest. Both inflate overloads end in bind, and
 * IncludeProductDetailCartBinding also calls bind on its nested section.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class IncludeProductDetailCartButtonsBinding implements ViewBinding {
    public final MotionLayout rootView;
    public final MaterialButton remove;
    public final TextView pieceCount;
    public final MaterialButton add;
    public final MaterialButton similar;
    public final MaterialButton premium;

    public IncludeProductDetailCartButtonsBinding(MotionLayout rootView, MaterialButton remove, TextView pieceCount, MaterialButton add, MaterialButton similar, MaterialButton premium) {
        this.rootView = rootView;
        this.remove = remove;
        this.pieceCount = pieceCount;
        this.add = add;
        this.similar = similar;
        this.premium = premium;
    }

    public static IncludeProductDetailCartButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating detached and then attaching by hand gives the root its parent's layout params
     * without letting the inflater attach it.
     */
    public static IncludeProductDetailCartButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_product_detail_cart_buttons, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeProductDetailCartButtonsBinding bind(View view) {
        int id;
        missingId: {
            // Lookups run in the order remove, pieceCount, add, similar, premium. For example,
            // with add and premium both gone, the message names add.
            id = R.id.remove;
            MaterialButton remove = ViewBindings.findChildViewById(view, id);
            if (remove == null) {
                break missingId;
            }
            id = R.id.pieceCount;
            TextView pieceCount = ViewBindings.findChildViewById(view, id);
            if (pieceCount == null) {
                break missingId;
            }
            id = R.id.add;
            MaterialButton add = ViewBindings.findChildViewById(view, id);
            if (add == null) {
                break missingId;
            }
            id = R.id.similar;
            MaterialButton similar = ViewBindings.findChildViewById(view, id);
            if (similar == null) {
                break missingId;
            }
            id = R.id.premium;
            MaterialButton premium = ViewBindings.findChildViewById(view, id);
            if (premium == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if the layout root is not a MotionLayout.
            return new IncludeProductDetailCartButtonsBinding((MotionLayout) view, remove, pieceCount, add, similar, premium);
        }
        // id holds the last lookup tried, which is the one that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }
}
