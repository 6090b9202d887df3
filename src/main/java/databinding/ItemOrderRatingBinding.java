/*
 * References the order rating item layout: a ConstraintLayout root holding a rating view kept only
 * as a plain View and a complaint MaterialButton. bind resolves the rating view first and then the
 * button; the first missing one stops the lookups and is named in the thrown NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class ItemOrderRatingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Typed as plain View, so callers must cast it to use anything beyond the View API; bind does
     * no cast on it.
     */
    public final View orderRateView;
    public final MaterialButton btnOrderRateComplaint;

    public ItemOrderRatingBinding(ConstraintLayout rootView, View orderRateView, MaterialButton btnOrderRateComplaint) {
        this.rootView = rootView;
        this.orderRateView = orderRateView;
        this.btnOrderRateComplaint = btnOrderRateComplaint;
    }

    public static ItemOrderRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach, so bind gets the item root; the manual addView needs a
     * non-null parent.
     */
    public static ItemOrderRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_order_rating, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemOrderRatingBinding bind(View view) {
        int id;
        // Trace: if orderRateView is found but btnOrderRateComplaint is not, id holds the button's
        // identifier when the block is left, so the message names the button.
        missingId: {
            id = R.id.orderRateView;
            View orderRateView = ViewBindings.findChildViewById(view, id);
            if (orderRateView == null) {
                break missingId;
            }
            id = R.id.btnOrderRateComplaint;
            MaterialButton btnOrderRateComplaint = ViewBindings.findChildViewById(view, id);
            if (btnOrderRateComplaint == null) {
                break missingId;
            }
            // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
            return new ItemOrderRatingBinding((ConstraintLayout) view, orderRateView, btnOrderRateComplaint);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
