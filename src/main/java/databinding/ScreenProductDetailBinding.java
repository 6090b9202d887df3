package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.sezamo.app.R;

public final class ScreenProductDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final IncludeScreenProductDetailToolbarBinding toolbar;
    public final FrameLayout prodDetailClubButtonsContainer;
    public final View prodDetailPagerTabStrip;
    public final IncludeScreenProductDetailCartButtonsMiniIncludeBinding cartButtonsMiniInclude;
    public final IncludeScreenProductDetailProductDetailCollapsingIncludeBinding productDetailCollapsingInclude;
    public final IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding productDetailImageCollapsingInclude;
    public final IncludeScreenProductDetailBabyClubPriceIncludeBinding babyClubPriceInclude;
    public final IncludeScreenProductDetailPremiumPriceIncludeBinding premiumPriceInclude;
    public final ViewPager2 prodDetailContentPager;
    public final AppBarLayout appBarLayout;
    public final IncludeScreenProductDetailCollapsingBinding collapsing;
    public final TextView titleText;
    public final IncludeScreenProductDetailPagerHeaderBinding pagerHeader;

    public ScreenProductDetailBinding(ConstraintLayout rootView, IncludeScreenProductDetailToolbarBinding toolbar, FrameLayout prodDetailClubButtonsContainer, View prodDetailPagerTabStrip, IncludeScreenProductDetailCartButtonsMiniIncludeBinding cartButtonsMiniInclude, IncludeScreenProductDetailProductDetailCollapsingIncludeBinding productDetailCollapsingInclude, IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding productDetailImageCollapsingInclude, IncludeScreenProductDetailBabyClubPriceIncludeBinding babyClubPriceInclude, IncludeScreenProductDetailPremiumPriceIncludeBinding premiumPriceInclude, ViewPager2 prodDetailContentPager, AppBarLayout appBarLayout, IncludeScreenProductDetailCollapsingBinding collapsing, TextView titleText, IncludeScreenProductDetailPagerHeaderBinding pagerHeader) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.prodDetailClubButtonsContainer = prodDetailClubButtonsContainer;
        this.prodDetailPagerTabStrip = prodDetailPagerTabStrip;
        this.cartButtonsMiniInclude = cartButtonsMiniInclude;
        this.productDetailCollapsingInclude = productDetailCollapsingInclude;
        this.productDetailImageCollapsingInclude = productDetailImageCollapsingInclude;
        this.babyClubPriceInclude = babyClubPriceInclude;
        this.premiumPriceInclude = premiumPriceInclude;
        this.prodDetailContentPager = prodDetailContentPager;
        this.appBarLayout = appBarLayout;
        this.collapsing = collapsing;
        this.titleText = titleText;
        this.pagerHeader = pagerHeader;
    }

    public static ScreenProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenProductDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.screen_product_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ScreenProductDetailBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar_ = ViewBindings.findChildViewById(view, id);
            if (toolbar_ == null) {
                break missingId;
            }
            IncludeScreenProductDetailToolbarBinding toolbar = IncludeScreenProductDetailToolbarBinding.bind(toolbar_);
            id = R.id.prodDetailClubButtonsContainer;
            FrameLayout prodDetailClubButtonsContainer = ViewBindings.findChildViewById(view, id);
            if (prodDetailClubButtonsContainer == null) {
                break missingId;
            }
            id = R.id.prodDetailPagerTabStrip;
            View prodDetailPagerTabStrip = ViewBindings.findChildViewById(view, id);
            if (prodDetailPagerTabStrip == null) {
                break missingId;
            }
            id = R.id.cartButtonsMiniInclude;
            View cartButtonsMiniInclude_ = ViewBindings.findChildViewById(view, id);
            if (cartButtonsMiniInclude_ == null) {
                break missingId;
            }
            IncludeScreenProductDetailCartButtonsMiniIncludeBinding cartButtonsMiniInclude = IncludeScreenProductDetailCartButtonsMiniIncludeBinding.bind(cartButtonsMiniInclude_);
            id = R.id.productDetailCollapsingInclude;
            View productDetailCollapsingInclude_ = ViewBindings.findChildViewById(view, id);
            if (productDetailCollapsingInclude_ == null) {
                break missingId;
            }
            IncludeScreenProductDetailProductDetailCollapsingIncludeBinding productDetailCollapsingInclude = IncludeScreenProductDetailProductDetailCollapsingIncludeBinding.bind(productDetailCollapsingInclude_);
            id = R.id.productDetailImageCollapsingInclude;
            View productDetailImageCollapsingInclude_ = ViewBindings.findChildViewById(view, id);
            if (productDetailImageCollapsingInclude_ == null) {
                break missingId;
            }
            IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding productDetailImageCollapsingInclude = IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding.bind(productDetailImageCollapsingInclude_);
            id = R.id.babyClubPriceInclude;
            View babyClubPriceInclude_ = ViewBindings.findChildViewById(view, id);
            if (babyClubPriceInclude_ == null) {
                break missingId;
            }
            IncludeScreenProductDetailBabyClubPriceIncludeBinding babyClubPriceInclude = IncludeScreenProductDetailBabyClubPriceIncludeBinding.bind(babyClubPriceInclude_);
            id = R.id.premiumPriceInclude;
            View premiumPriceInclude_ = ViewBindings.findChildViewById(view, id);
            if (premiumPriceInclude_ == null) {
                break missingId;
            }
            IncludeScreenProductDetailPremiumPriceIncludeBinding premiumPriceInclude = IncludeScreenProductDetailPremiumPriceIncludeBinding.bind(premiumPriceInclude_);
            id = R.id.prodDetailContentPager;
            ViewPager2 prodDetailContentPager = ViewBindings.findChildViewById(view, id);
            if (prodDetailContentPager == null) {
                break missingId;
            }
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.collapsing;
            View collapsing_ = ViewBindings.findChildViewById(view, id);
            if (collapsing_ == null) {
                break missingId;
            }
            IncludeScreenProductDetailCollapsingBinding collapsing = IncludeScreenProductDetailCollapsingBinding.bind(collapsing_);
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.pagerHeader;
            View pagerHeader_ = ViewBindings.findChildViewById(view, id);
            if (pagerHeader_ == null) {
                break missingId;
            }
            IncludeScreenProductDetailPagerHeaderBinding pagerHeader = IncludeScreenProductDetailPagerHeaderBinding.bind(pagerHeader_);
            return new ScreenProductDetailBinding((ConstraintLayout) view, toolbar, prodDetailClubButtonsContainer, prodDetailPagerTabStrip, cartButtonsMiniInclude, productDetailCollapsingInclude, productDetailImageCollapsingInclude, babyClubPriceInclude, premiumPriceInclude, prodDetailContentPager, appBarLayout, collapsing, titleText, pagerHeader);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
