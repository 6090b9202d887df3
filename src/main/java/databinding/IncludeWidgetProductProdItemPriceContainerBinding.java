/*
 * Holds references to the price block of a product item: an outer container, a description area
 * with a sale description text, and four PriceTextView instances, a primary left and right pair
 * next to a LinearLayoutCompat wrapper plus a secondary left and right pair. inflate builds the
 * hierarchy and calls bind. bind resolves all eight children in field order and throws on the
 * first absent one, so every field of an instance made by bind is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;
import cz.ixlatia.ds.components.pricetext.PriceTextView;

public final class IncludeWidgetProductProdItemPriceContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Found by a lookup among the root's children, so this is a descendant and never the root
     * ConstraintLayout itself.
     */
    public final LinearLayout container;
    public final FrameLayout descriptionContainer;
    public final TextView saleDescription;
    public final LinearLayoutCompat primaryPriceWrapper;
    /**
     * The primary pair is looked up after primaryPriceWrapper, but nothing here checks that they
     * sit inside it; only the layout decides the nesting.
     */
    public final PriceTextView prodItemPricePrimaryLeft;
    public final PriceTextView prodItemPricePrimaryRight;
    public final PriceTextView prodItemPriceSecondaryLeft;
    public final PriceTextView prodItemPriceSecondaryRight;

    public IncludeWidgetProductProdItemPriceContainerBinding(ConstraintLayout rootView, LinearLayout container, FrameLayout descriptionContainer, TextView saleDescription, LinearLayoutCompat primaryPriceWrapper, PriceTextView prodItemPricePrimaryLeft, PriceTextView prodItemPricePrimaryRight, PriceTextView prodItemPriceSecondaryLeft, PriceTextView prodItemPriceSecondaryRight) {
        this.rootView = rootView;
        this.container = container;
        this.descriptionContainer = descriptionContainer;
        this.saleDescription = saleDescription;
        this.primaryPriceWrapper = primaryPriceWrapper;
        this.prodItemPricePrimaryLeft = prodItemPricePrimaryLeft;
        this.prodItemPricePrimaryRight = prodItemPricePrimaryRight;
        this.prodItemPriceSecondaryLeft = prodItemPriceSecondaryLeft;
        this.prodItemPriceSecondaryRight = prodItemPriceSecondaryRight;
    }

    public static IncludeWidgetProductProdItemPriceContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach so that bind always receives the inflated root rather
     * than the parent; addView attaches it afterwards when asked, and needs a non-null parent
     * then.
     */
    public static IncludeWidgetProductProdItemPriceContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_widget_product_prod_item_price_container, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeWidgetProductProdItemPriceContainerBinding bind(View view) {
        int id;
        // Trace: if prodItemPricePrimaryRight is absent, id was set to its identifier just before
        // the failed lookup, so the break skips the last two lookups and the constructor, and the
        // exception names prodItemPricePrimaryRight.
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.descriptionContainer;
            FrameLayout descriptionContainer = ViewBindings.findChildViewById(view, id);
            if (descriptionContainer == null) {
                break missingId;
            }
            id = R.id.saleDescription;
            TextView saleDescription = ViewBindings.findChildViewById(view, id);
            if (saleDescription == null) {
                break missingId;
            }
            id = R.id.primaryPriceWrapper;
            LinearLayoutCompat primaryPriceWrapper = ViewBindings.findChildViewById(view, id);
            if (primaryPriceWrapper == null) {
                break missingId;
            }
            id = R.id.prodItemPricePrimaryLeft;
            PriceTextView prodItemPricePrimaryLeft = ViewBindings.findChildViewById(view, id);
            if (prodItemPricePrimaryLeft == null) {
                break missingId;
            }
            id = R.id.prodItemPricePrimaryRight;
            PriceTextView prodItemPricePrimaryRight = ViewBindings.findChildViewById(view, id);
            if (prodItemPricePrimaryRight == null) {
                break missingId;
            }
            id = R.id.prodItemPriceSecondaryLeft;
            PriceTextView prodItemPriceSecondaryLeft = ViewBindings.findChildViewById(view, id);
            if (prodItemPriceSecondaryLeft == null) {
                break missingId;
            }
            id = R.id.prodItemPriceSecondaryRight;
            PriceTextView prodItemPriceSecondaryRight = ViewBindings.findChildViewById(view, id);
            if (prodItemPriceSecondaryRight == null) {
                break missingId;
            }
            // The cast demands a ConstraintLayout root; any other root type fails with
            // ClassCastException after all eight lookups have succeeded.
            return new IncludeWidgetProductProdItemPriceContainerBinding((ConstraintLayout) view, container, descriptionContainer, saleDescription, primaryPriceWrapper, prodItemPricePrimaryLeft, prodItemPricePrimaryRight, prodItemPriceSecondaryLeft, prodItemPriceSecondaryRight);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
