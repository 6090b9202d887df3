/*
 * Binds the collapsing product detail section, a LinearLayout root with twelve referenced
 * children: eight widgets held directly and four included layouts held as nested binding objects.
 * bind walks the IDs in field order and binds each include through its own class as soon as it is
 * found. It builds the object only when every lookup has succeeded, and both inflate overloads end
 * in that same bind, so an instance from the static methods always has all twelve fields set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;

public final class IncludeScreenProductDetailProductDetailCollapsingIncludeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView prodDetailTitle;
    public final MaterialButton prodDetailLastMinute;
    /**
     * One of four nested bindings, along with multipackLabelInclude, prodDetailCartInclude and
     * cartButtons; their children are reached through these objects.
     */
    public final IncludeProductDetailPricesBinding prodDetailPricesContainer;
    public final TextView freshGuaranteeBadge;
    public final IncludeProductDetailMultipackLabelBinding multipackLabelInclude;
    /**
     * prodDetailCartInclude and cartButtons are separate includes with separate binding types, and
     * each is located by its own ID.
     */
    public final IncludeProductDetailCartBinding prodDetailCartInclude;
    public final IncludeProductDetailCartButtonsBinding cartButtons;
    public final TextView prodDetailDescription;
    public final AppCompatTextView prodDetailDeliveryRestriction;
    public final MaterialButton prodDetailShoppingListButton;
    public final MaterialButton prodDetailWatchdogButton;
    public final TextView premiumBanner;

    /**
     * The thirteen arguments are positional, and several share a type: three TextView parameters,
     * two AppCompatTextView ones and three MaterialButtons. Swapping two arguments of the same
     * type still compiles and stores the wrong views.
     */
    public IncludeScreenProductDetailProductDetailCollapsingIncludeBinding(LinearLayout rootView, AppCompatTextView prodDetailTitle, MaterialButton prodDetailLastMinute, IncludeProductDetailPricesBinding prodDetailPricesContainer, TextView freshGuaranteeBadge, IncludeProductDetailMultipackLabelBinding multipackLabelInclude, IncludeProductDetailCartBinding prodDetailCartInclude, IncludeProductDetailCartButtonsBinding cartButtons, TextView prodDetailDescription, AppCompatTextView prodDetailDeliveryRestriction, MaterialButton prodDetailShoppingListButton, MaterialButton prodDetailWatchdogButton, TextView premiumBanner) {
        this.rootView = rootView;
        this.prodDetailTitle = prodDetailTitle;
        this.prodDetailLastMinute = prodDetailLastMinute;
        this.prodDetailPricesContainer = prodDetailPricesContainer;
        this.freshGuaranteeBadge = freshGuaranteeBadge;
        this.multipackLabelInclude = multipackLabelInclude;
        this.prodDetailCartInclude = prodDetailCartInclude;
        this.cartButtons = cartButtons;
        this.prodDetailDescription = prodDetailDescription;
        this.prodDetailDeliveryRestriction = prodDetailDeliveryRestriction;
        this.prodDetailShoppingListButton = prodDetailShoppingListButton;
        this.prodDetailWatchdogButton = prodDetailWatchdogButton;
        this.premiumBanner = premiumBanner;
    }

    public static IncludeScreenProductDetailProductDetailCollapsingIncludeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeScreenProductDetailProductDetailCollapsingIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout's root is a LinearLayout; with a non-null parent, its layout attributes are
        // resolved against that parent even though attaching is deferred.
        View view = inflater.inflate(R.layout.include_screen_product_detail_product_detail_collapsing_include, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks run in field order, from prodDetailTitle through the four includes and on to
     * premiumBanner, and only the first missing ID is reported.
     */
    public static IncludeScreenProductDetailProductDetailCollapsingIncludeBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.prodDetailTitle;
            AppCompatTextView prodDetailTitle = ViewBindings.findChildViewById(view, id);
            if (prodDetailTitle == null) {
                break missingId;
            }
            id = R.id.prodDetailLastMinute;
            MaterialButton prodDetailLastMinute = ViewBindings.findChildViewById(view, id);
            if (prodDetailLastMinute == null) {
                break missingId;
            }
            id = R.id.prodDetailPricesContainer;
            View prodDetailPricesContainer_ = ViewBindings.findChildViewById(view, id);
            if (prodDetailPricesContainer_ == null) {
                break missingId;
            }
            // The nested bind is called before freshGuaranteeBadge is looked up, so any exception
            // it raises leaves this method at once, ahead of every later check.
            IncludeProductDetailPricesBinding prodDetailPricesContainer = IncludeProductDetailPricesBinding.bind(prodDetailPricesContainer_);
            id = R.id.freshGuaranteeBadge;
            TextView freshGuaranteeBadge = ViewBindings.findChildViewById(view, id);
            if (freshGuaranteeBadge == null) {
                break missingId;
            }
            id = R.id.multipackLabelInclude;
            View multipackLabelInclude_ = ViewBindings.findChildViewById(view, id);
            if (multipackLabelInclude_ == null) {
                break missingId;
            }
            IncludeProductDetailMultipackLabelBinding multipackLabelInclude = IncludeProductDetailMultipackLabelBinding.bind(multipackLabelInclude_);
            id = R.id.prodDetailCartInclude;
            View prodDetailCartInclude_ = ViewBindings.findChildViewById(view, id);
            if (prodDetailCartInclude_ == null) {
                break missingId;
            }
            IncludeProductDetailCartBinding prodDetailCartInclude = IncludeProductDetailCartBinding.bind(prodDetailCartInclude_);
            id = R.id.cartButtons;
            View cartButtons_ = ViewBindings.findChildViewById(view, id);
            if (cartButtons_ == null) {
                break missingId;
            }
            // By this point four nested bindings exist; if a later lookup fails they are simply
            // dropped, since nothing has been stored yet.
            IncludeProductDetailCartButtonsBinding cartButtons = IncludeProductDetailCartButtonsBinding.bind(cartButtons_);
            id = R.id.prodDetailDescription;
            TextView prodDetailDescription = ViewBindings.findChildViewById(view, id);
            if (prodDetailDescription == null) {
                break missingId;
            }
            // For example, if prodDetailDeliveryRestriction is absent, the eight earlier lookups
            // succeed, id is set here, and the null check breaks out. The message then ends with
            // the resource name in the form package:id/prodDetailDeliveryRestriction.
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
            id = R.id.premiumBanner;
            TextView premiumBanner = ViewBindings.findChildViewById(view, id);
            if (premiumBanner == null) {
                break missingId;
            }
            // The LinearLayout cast is the last step, so a view of another type passes every ID
            // check first and only then fails with ClassCastException.
            return new IncludeScreenProductDetailProductDetailCollapsingIncludeBinding((LinearLayout) view, prodDetailTitle, prodDetailLastMinute, prodDetailPricesContainer, freshGuaranteeBadge, multipackLabelInclude, prodDetailCartInclude, cartButtons, prodDetailDescription, prodDetailDeliveryRestriction, prodDetailShoppingListButton, prodDetailWatchdogButton, premiumBanner);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
