/*
 * Binds the cart banner layout: a ConstraintLayout root with category, conflict, product and label
 * texts, a product image, two plain views and a FrameLayout container. inflate builds the view and
 * bind resolves all nine children by id, in a fixed order. The first one missing aborts binding
 * with an exception naming its resource, so any instance that bind returns has every field set.
 * All fields are final, so a binding always points at the views it was built with.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class ComponentCartBannerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView categoryName;
    public final TextView cartConflictMessage;
    public final TextView productName;
    public final ImageView productImage;
    /**
     * Typed as plain View, so only the View API is available; the layout may use any widget for
     * it.
     */
    public final View productRemove;
    /**
     * Also typed as plain View.
     */
    public final View bannerEndDivider;
    public final TextView label;
    public final TextView categoryMessage;
    public final FrameLayout container;

    public ComponentCartBannerBinding(ConstraintLayout rootView, TextView categoryName, TextView cartConflictMessage, TextView productName, ImageView productImage, View productRemove, View bannerEndDivider, TextView label, TextView categoryMessage, FrameLayout container) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.cartConflictMessage = cartConflictMessage;
        this.productName = productName;
        this.productImage = productImage;
        this.productRemove = productRemove;
        this.bannerEndDivider = bannerEndDivider;
        this.label = label;
        this.categoryMessage = categoryMessage;
        this.container = container;
    }

    public static ComponentCartBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComponentCartBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so that the banner root, not the parent, is bound;
        // the parent still supplies layout params when given.
        View view = inflater.inflate(R.layout.component_cart_banner, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ComponentCartBannerBinding bind(View view) {
        int id;
        // On any break, id still holds the id that failed, because each step assigns id before its
        // lookup.
        missingId: {
            id = R.id.categoryName;
            // Searches the descendants of view only; a root that itself carries the id is not
            // matched.
            TextView categoryName = ViewBindings.findChildViewById(view, id);
            if (categoryName == null) {
                break missingId;
            }
            id = R.id.cartConflictMessage;
            TextView cartConflictMessage = ViewBindings.findChildViewById(view, id);
            if (cartConflictMessage == null) {
                break missingId;
            }
            id = R.id.productName;
            TextView productName = ViewBindings.findChildViewById(view, id);
            if (productName == null) {
                break missingId;
            }
            id = R.id.productImage;
            ImageView productImage = ViewBindings.findChildViewById(view, id);
            if (productImage == null) {
                break missingId;
            }
            id = R.id.productRemove;
            // findChildViewById is generic, so the result is assigned to whatever type the field
            // declares; a view of a different class with this id fails with ClassCastException,
            // not with the missing-view error.
            View productRemove = ViewBindings.findChildViewById(view, id);
            if (productRemove == null) {
                break missingId;
            }
            id = R.id.bannerEndDivider;
            View bannerEndDivider = ViewBindings.findChildViewById(view, id);
            if (bannerEndDivider == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.categoryMessage;
            TextView categoryMessage = ViewBindings.findChildViewById(view, id);
            if (categoryMessage == null) {
                break missingId;
            }
            id = R.id.container;
            // container is the last lookup, so its absence is reported only after all eight
            // earlier views were found.
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout at the top of the layout.
            return new ComponentCartBannerBinding((ConstraintLayout) view, categoryName, cartConflictMessage, productName, productImage, productRemove, bannerEndDivider, label, categoryMessage, container);
        }
        // The message joins a fixed prefix with the resource name of the failing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
