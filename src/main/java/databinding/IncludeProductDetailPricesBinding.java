/*
 * Binds a LinearLayout that holds four price views, a primary pair and a secondary pair each split
 * left and right, plus a note text view. bind requires all five. It checks them in the order
 * primary left, primary right, secondary left, secondary right, note, and throws on the first one
 * missing. The inflate overloads inflate the layout and call bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sezamo.app.R;
import cz.ixlatia.ds.components.pricetext.PriceTextView;

public final class IncludeProductDetailPricesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PriceTextView prodItemPricePrimaryLeft;
    public final PriceTextView prodItemPricePrimaryRight;
    public final PriceTextView prodItemPriceSecondaryLeft;
    public final PriceTextView prodItemPriceSecondaryRight;
    public final TextView note;

    public IncludeProductDetailPricesBinding(LinearLayout rootView, PriceTextView prodItemPricePrimaryLeft, PriceTextView prodItemPricePrimaryRight, PriceTextView prodItemPriceSecondaryLeft, PriceTextView prodItemPriceSecondaryRight, TextView note) {
        this.rootView = rootView;
        this.prodItemPricePrimaryLeft = prodItemPricePrimaryLeft;
        this.prodItemPricePrimaryRight = prodItemPricePrimaryRight;
        this.prodItemPriceSecondaryLeft = prodItemPriceSecondaryLeft;
        this.prodItemPriceSecondaryRight = prodItemPriceSecondaryRight;
        this.note = note;
    }

    public static IncludeProductDetailPricesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the parent only lends layout params, then attaches by hand when asked.
     * A null parent with attachToParent true fails at addView.
     */
    public static IncludeProductDetailPricesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_product_detail_prices, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeProductDetailPricesBinding bind(View view) {
        int id;
        missingId: {
            // Each id is set just before its lookup, so a break leaves id naming the view that was
            // not found.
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
            // The secondary lookups run only after both primary price views were found.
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
            // note is a plain TextView and is checked last, so the message names it only when all
            // four price views exist.
            id = R.id.note;
            TextView note = ViewBindings.findChildViewById(view, id);
            if (note == null) {
                break missingId;
            }
            // If the layout root is not a LinearLayout, this cast throws ClassCastException before
            // any binding is returned.
            return new IncludeProductDetailPricesBinding((LinearLayout) view, prodItemPricePrimaryLeft, prodItemPricePrimaryRight, prodItemPriceSecondaryLeft, prodItemPriceSecondaryRight, note);
        }
        // The message names the first missing view. For example, if only both secondary prices are
        // absent, it ends in id/prodItemPriceSecondaryLeft.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
