/*
 * Binds a single product list item (list_item_single_product): a ConstraintLayout root holding one
 * required ProductView. Every inflate overload funnels into the three-argument one, and bind
 * either wraps the two views or throws an exception naming the missing id.
 */
package aq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;
import cz.ixlatia.ds.components.product.ProductView;

public final class ProductBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ProductView productView;

    public ProductBinding(ConstraintLayout rootView, ProductView productView) {
        this.rootView = rootView;
        this.productView = productView;
    }

    public static ProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes the parent for layout parameters only and leaves it to the caller to add the view.
     */
    public static ProductBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * attachToParent true calls parent.addView, so it needs a non-null parent.
     */
    public static ProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.list_item_single_product, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * A break out of the labelled block reaches the throw with id still set to R.id.productView,
     * the only view checked.
     */
    public static ProductBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.productView;
            ProductView productView = ViewBindings.findChildViewById(view, id);
            if (productView == null) {
                break missingId;
            }
            return new ProductBinding((ConstraintLayout) view, productView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
