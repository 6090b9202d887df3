package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class IncludeScreenProductDetailProductDetailCollapsingIncludeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout prodDetailPricesContainer;
    public final TextView freshGuaranteeBadge;
    public final View cartButtons;
    public final View prodDetailLastMinute;
    public final TextView prodDetailDescription;
    public final TextView prodDetailTitle;
    public final AppCompatTextView prodDetailDeliveryRestriction;
    public final MaterialButton prodDetailShoppingListButton;
    public final MaterialButton prodDetailWatchdogButton;
    public final View prodDetailCartInclude;
    public final View premiumBanner;
    public final View multipackLabelInclude;

    public IncludeScreenProductDetailProductDetailCollapsingIncludeBinding(ConstraintLayout rootView, FrameLayout prodDetailPricesContainer, TextView freshGuaranteeBadge, View cartButtons, View prodDetailLastMinute, TextView prodDetailDescription, TextView prodDetailTitle, AppCompatTextView prodDetailDeliveryRestriction, MaterialButton prodDetailShoppingListButton, MaterialButton prodDetailWatchdogButton, View prodDetailCartInclude, View premiumBanner, View multipackLabelInclude) {
        this.rootView = rootView;
        this.prodDetailPricesContainer = prodDetailPricesContainer;
        this.freshGuaranteeBadge = freshGuaranteeBadge;
        this.cartButtons = cartButtons;
        this.prodDetailLastMinute = prodDetailLastMinute;
        this.prodDetailDescription = prodDetailDescription;
        this.prodDetailTitle = prodDetailTitle;
        this.prodDetailDeliveryRestriction = prodDetailDeliveryRestriction;
        this.prodDetailShoppingListButton = prodDetailShoppingListButton;
        this.prodDetailWatchdogButton = prodDetailWatchdogButton;
        this.prodDetailCartInclude = prodDetailCartInclude;
        this.premiumBanner = premiumBanner;
        this.multipackLabelInclude = multipackLabelInclude;
    }

    public static IncludeScreenProductDetailProductDetailCollapsingIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeScreenProductDetailProductDetailCollapsingIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.include_screen_product_detail_product_detail_collapsing_include, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static IncludeScreenProductDetailProductDetailCollapsingIncludeBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.prodDetailPricesContainer;
            FrameLayout prodDetailPricesContainer = ViewBindings.findChildViewById(view, id);
            if (prodDetailPricesContainer == null) {
                break missingId;
            }
            id = R.id.freshGuaranteeBadge;
            TextView freshGuaranteeBadge = ViewBindings.findChildViewById(view, id);
            if (freshGuaranteeBadge == null) {
                break missingId;
            }
            id = R.id.cartButtons;
            View cartButtons = ViewBindings.findChildViewById(view, id);
            if (cartButtons == null) {
                break missingId;
            }
            id = R.id.prodDetailLastMinute;
            View prodDetailLastMinute = ViewBindings.findChildViewById(view, id);
            if (prodDetailLastMinute == null) {
                break missingId;
            }
            id = R.id.prodDetailDescription;
            TextView prodDetailDescription = ViewBindings.findChildViewById(view, id);
            if (prodDetailDescription == null) {
                break missingId;
            }
            id = R.id.prodDetailTitle;
            TextView prodDetailTitle = ViewBindings.findChildViewById(view, id);
            if (prodDetailTitle == null) {
                break missingId;
            }
            id = R.id.prodDetailDeliveryRestriction;
            AppCompatTextView prodDetailDeliveryRestriction = ViewBindings.findChildViewById(view, id);
            if (prodDetailDeliveryRestriction == null) {
                break missingId;
            }
            id = R.id.prodDetailShoppingListButton;
            MaterialButton prodDetailShoppingListButton = ViewBindings.findChildViewById(view, id);
            if (prodDetailShoppingListButton == null) {
                break missingId;
            }
            id = R.id.prodDetailWatchdogButton;
            MaterialButton prodDetailWatchdogButton = ViewBindings.findChildViewById(view, id);
            if (prodDetailWatchdogButton == null) {
                break missingId;
            }
            id = R.id.prodDetailCartInclude;
            View prodDetailCartInclude = ViewBindings.findChildViewById(view, id);
            if (prodDetailCartInclude == null) {
                break missingId;
            }
            id = R.id.premiumBanner;
            View premiumBanner = ViewBindings.findChildViewById(view, id);
            if (premiumBanner == null) {
                break missingId;
            }
            id = R.id.multipackLabelInclude;
            View multipackLabelInclude = ViewBindings.findChildViewById(view, id);
            if (multipackLabelInclude == null) {
                break missingId;
            }
            return new IncludeScreenProductDetailProductDetailCollapsingIncludeBinding((ConstraintLayout) view, prodDetailPricesContainer, freshGuaranteeBadge, cartButtons, prodDetailLastMinute, prodDetailDescription, prodDetailTitle, prodDetailDeliveryRestriction, prodDetailShoppingListButton, prodDetailWatchdogButton, prodDetailCartInclude, premiumBanner, multipackLabelInclude);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
