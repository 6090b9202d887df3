/*
 * Binds the complaint_regular_item layout: a claimed badge, a frame holding quantity controls, a
 * start-complaint view, a quantity text and an increase button. inflate turns the layout into a
 * root view and calls bind, which requires all five children and throws, naming the first one it
 * cannot find. Once built, the binding only holds references; it sets no text or listeners.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class ComplaintRegularItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView regularProductComplaintClaimedBadge;
    public final FrameLayout regularProductQuantityControlsContainer;
    /**
     * Typed as a plain View, so callers get only View methods unless they cast.
     */
    public final View regularProductComplaintButtonInitComplaint;
    public final TextView quantityText;
    public final MaterialButton increaseButton;

    public ComplaintRegularItemBinding(ConstraintLayout rootView, TextView regularProductComplaintClaimedBadge, FrameLayout regularProductQuantityControlsContainer, View regularProductComplaintButtonInitComplaint, TextView quantityText, MaterialButton increaseButton) {
        this.rootView = rootView;
        this.regularProductComplaintClaimedBadge = regularProductComplaintClaimedBadge;
        this.regularProductQuantityControlsContainer = regularProductQuantityControlsContainer;
        this.regularProductComplaintButtonInitComplaint = regularProductComplaintButtonInitComplaint;
        this.quantityText = quantityText;
        this.increaseButton = increaseButton;
    }

    public static ComplaintRegularItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComplaintRegularItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached. When attachToParent is true it is added to parent below,
        // so parent must not be null in that case.
        View view = inflater.inflate(R.layout.complaint_regular_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComplaintRegularItemBinding bind(View view) {
        int id;
        missingId: {
            // Checks run in field order. If quantityText and increaseButton are both absent, the
            // exception names quantityText, since the block is left at the fourth check before the
            // fifth runs.
            id = R.id.regularProductComplaintClaimedBadge;
            TextView regularProductComplaintClaimedBadge = ViewBindings.findChildViewById(view, id);
            if (regularProductComplaintClaimedBadge == null) {
                break missingId;
            }
            id = R.id.regularProductQuantityControlsContainer;
            FrameLayout regularProductQuantityControlsContainer = ViewBindings.findChildViewById(view, id);
            if (regularProductQuantityControlsContainer == null) {
                break missingId;
            }
            id = R.id.regularProductComplaintButtonInitComplaint;
            View regularProductComplaintButtonInitComplaint = ViewBindings.findChildViewById(view, id);
            if (regularProductComplaintButtonInitComplaint == null) {
                break missingId;
            }
            id = R.id.quantityText;
            TextView quantityText = ViewBindings.findChildViewById(view, id);
            if (quantityText == null) {
                break missingId;
            }
            id = R.id.increaseButton;
            MaterialButton increaseButton = ViewBindings.findChildViewById(view, id);
            if (increaseButton == null) {
                break missingId;
            }
            // Reached only when all five lookups returned non-null, so the constructed binding
            // holds no null child. The cast requires the root to be a ConstraintLayout.
            return new ComplaintRegularItemBinding((ConstraintLayout) view, regularProductComplaintClaimedBadge, regularProductQuantityControlsContainer, regularProductComplaintButtonInitComplaint, quantityText, increaseButton);
        }
        // The message is the fixed prefix followed by the resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
