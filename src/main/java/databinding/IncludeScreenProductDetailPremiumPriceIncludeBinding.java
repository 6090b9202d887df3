/*
 * Binds the premium price block, a ConstraintLayout with a MaterialCardView and a TextView for the
 * value. bind checks the card first and the value second, and both inflate overloads go through
 * it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.sezamo.app.R;

public final class IncludeScreenProductDetailPremiumPriceIncludeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A MaterialCardView despite the name, so only card and view methods are available on it.
     */
    public final MaterialCardView premiumPriceButton;
    public final TextView premiumPriceValue;

    public IncludeScreenProductDetailPremiumPriceIncludeBinding(ConstraintLayout rootView, MaterialCardView premiumPriceButton, TextView premiumPriceValue) {
        this.rootView = rootView;
        this.premiumPriceButton = premiumPriceButton;
        this.premiumPriceValue = premiumPriceValue;
    }

    public static IncludeScreenProductDetailPremiumPriceIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the view is added after parent's existing children, since addView
     * is called with no index.
     */
    public static IncludeScreenProductDetailPremiumPriceIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_screen_product_detail_premium_price_include, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeScreenProductDetailPremiumPriceIncludeBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.premiumPriceButton;
            MaterialCardView premiumPriceButton = ViewBindings.findChildViewById(view, id);
            if (premiumPriceButton == null) {
                break missingId;
            }
            id = R.id.premiumPriceValue;
            // When this is null, id already holds premiumPriceValue, so the message names the
            // value view; had the card been missing, the break above would have left id as
            // premiumPriceButton.
            TextView premiumPriceValue = ViewBindings.findChildViewById(view, id);
            if (premiumPriceValue == null) {
                break missingId;
            }
            return new IncludeScreenProductDetailPremiumPriceIncludeBinding((ConstraintLayout) view, premiumPriceButton, premiumPriceValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
