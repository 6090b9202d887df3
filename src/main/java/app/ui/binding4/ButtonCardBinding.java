/*
 * Serves two layouts through two constructors. The delisted favourites row is built by inflate and
 * bind; the collapsed delivery time component is built only by the four-view constructor, from
 * views found elsewhere. Fields a layout does not use are null, so a caller must know which
 * constructor made an instance before reading delistedComponent, prodImage,
 * shimmerDelistedProducts, icon or button. Only title and rootView are set by both constructors.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

/**
 * The delisted favourites row (list_item_products_delisted): the component with its image and
 * title, and the shimmer shown until the preview arrives.
 */
public final class ButtonCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout delistedComponent;
    public final AppCompatImageView prodImage;
    public final TextView title;
    public final ConstraintLayout shimmerDelistedProducts;
    // The collapsed delivery time of the order review (component_order_delivery_time_collapsed):
    // its price (icon) and select button; title is its time. Null in the delisted row.
    public final TextView icon;
    public final MaterialButton button;

    public ButtonCardBinding(ConstraintLayout rootView, ConstraintLayout delistedComponent, AppCompatImageView prodImage, TextView title, ConstraintLayout shimmerDelistedProducts) {
        this.rootView = rootView;
        this.delistedComponent = delistedComponent;
        this.prodImage = prodImage;
        this.title = title;
        this.shimmerDelistedProducts = shimmerDelistedProducts;
        this.icon = null;
        this.button = null;
    }

    /**
     * The argument order differs from the field order. The price comes first but lands in icon,
     * and the time comes second and lands in title, so swapping the first two arguments would show
     * the price as the time.
     */
    public ButtonCardBinding(TextView deliveryPrice, TextView deliveryTime, ConstraintLayout rootView, MaterialButton deliverySelectSlot) {
        this.rootView = rootView;
        this.delistedComponent = null;
        this.prodImage = null;
        this.title = deliveryTime;
        this.shimmerDelistedProducts = null;
        this.icon = deliveryPrice;
        this.button = deliverySelectSlot;
    }

    public static ButtonCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the delisted row layout is inflated here; the delivery time form has no inflate.
        // Attach is false so the row root, not the parent, reaches bind.
        View view = inflater.inflate(R.layout.list_item_products_delisted, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ButtonCardBinding bind(View view) {
        int id;
        // Four lookups run in order, with id updated before each. After a break the exception
        // names the first missing view, e.g. title when delistedComponent and prodImage were
        // found.
        missingId: {
            id = R.id.delistedComponent;
            ConstraintLayout delistedComponent = ViewBindings.findChildViewById(view, id);
            if (delistedComponent == null) {
                break missingId;
            }
            id = R.id.prodImage;
            AppCompatImageView prodImage = ViewBindings.findChildViewById(view, id);
            if (prodImage == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.shimmerDelistedProducts;
            ConstraintLayout shimmerDelistedProducts = ViewBindings.findChildViewById(view, id);
            if (shimmerDelistedProducts == null) {
                break missingId;
            }
            // Uses the five-view constructor, so icon and button stay null on every binding made
            // by bind.
            return new ButtonCardBinding((ConstraintLayout) view, delistedComponent, prodImage, title, shimmerDelistedProducts);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
