package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;

public final class IncludeWidgetProductProdItemPriceContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout container;
    public final TextView saleDescription;

    public IncludeWidgetProductProdItemPriceContainerBinding(ConstraintLayout rootView, FrameLayout container, TextView saleDescription) {
        this.rootView = rootView;
        this.container = container;
        this.saleDescription = saleDescription;
    }

    public static IncludeWidgetProductProdItemPriceContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeWidgetProductProdItemPriceContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_widget_product_prod_item_price_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeWidgetProductProdItemPriceContainerBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.saleDescription;
            TextView saleDescription = ViewBindings.findChildViewById(view, id);
            if (saleDescription == null) {
                break missingId;
            }
            return new IncludeWidgetProductProdItemPriceContainerBinding((ConstraintLayout) view, container, saleDescription);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
