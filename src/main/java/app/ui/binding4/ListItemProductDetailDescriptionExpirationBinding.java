/*
 * Inflates the product detail row with a description and two expiration texts, then binds them by
 * id. Lookups run in a fixed order: description, after-delivery, mean-durability. They stop at the
 * first id not found, so a binding exists only when all three views are present. Both inflate
 * overloads pass through bind.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ListItemProductDetailDescriptionExpirationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView txtDescription;
    public final AppCompatTextView txtExpirationAfterDelivery;
    public final AppCompatTextView txtExpirationMeanDurability;

    public ListItemProductDetailDescriptionExpirationBinding(ConstraintLayout rootView, AppCompatTextView txtDescription, AppCompatTextView txtExpirationAfterDelivery, AppCompatTextView txtExpirationMeanDurability) {
        this.rootView = rootView;
        this.txtDescription = txtDescription;
        this.txtExpirationAfterDelivery = txtExpirationAfterDelivery;
        this.txtExpirationMeanDurability = txtExpirationMeanDurability;
    }

    public static ListItemProductDetailDescriptionExpirationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemProductDetailDescriptionExpirationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attach is false. The view is added
        // afterwards only when attachToParent is true, and that needs a non-null parent.
        View view = inflater.inflate(R.layout.list_item_product_detail_description_expiration, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ListItemProductDetailDescriptionExpirationBinding bind(View view) {
        int id;
        // The labeled block lets any failed lookup break out to the single throw below, with id
        // still set to the lookup that failed.
        missingId: {
            id = R.id.txtDescription;
            AppCompatTextView txtDescription = ViewBindings.findChildViewById(view, id);
            if (txtDescription == null) {
                break missingId;
            }
            id = R.id.txtExpirationAfterDelivery;
            AppCompatTextView txtExpirationAfterDelivery = ViewBindings.findChildViewById(view, id);
            if (txtExpirationAfterDelivery == null) {
                break missingId;
            }
            id = R.id.txtExpirationMeanDurability;
            AppCompatTextView txtExpirationMeanDurability = ViewBindings.findChildViewById(view, id);
            if (txtExpirationMeanDurability == null) {
                break missingId;
            }
            // The root is cast without a check, so a layout whose root is not a ConstraintLayout
            // throws ClassCastException even after all lookups succeed.
            return new ListItemProductDetailDescriptionExpirationBinding((ConstraintLayout) view, txtDescription, txtExpirationAfterDelivery, txtExpirationMeanDurability);
        }
        // Example: if txtDescription is found but txtExpirationAfterDelivery is not, id holds
        // R.id.txtExpirationAfterDelivery and the message ends in :id/txtExpirationAfterDelivery.
        // txtExpirationMeanDurability is never tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
