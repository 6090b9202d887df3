/*
 * Binds the product detail layout to typed fields. inflate builds the tree from
 * R.layout.screen_product_detail and hands its root to bind. bind looks up thirteen children in a
 * fixed order: seven are used as they are, and six are roots of included layouts, each wrapped in
 * that include's own binding. The first id that cannot be found stops the lookups, and a
 * NullPointerException naming that id is thrown. The finished binding stores every reference, and
 * getRoot returns the root cast to ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.sezamo.app.R;

public final class ScreenProductDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsing;
    public final IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding productDetailImageCollapsingInclude;
    public final IncludeScreenProductDetailProductDetailCollapsingIncludeBinding productDetailCollapsingInclude;
    public final MaterialToolbar toolbar;
    public final LinearLayout prodDetailClubButtonsContainer;
    public final IncludeScreenProductDetailBabyClubPriceIncludeBinding babyClubPriceInclude;
    public final IncludeScreenProductDetailPremiumPriceIncludeBinding premiumPriceInclude;
    public final TextView titleText;
    public final IncludeScreenProductDetailPagerHeaderBinding pagerHeader;
    public final TabLayout prodDetailPagerTabStrip;
    public final ViewPager2 prodDetailContentPager;
    public final IncludeScreenProductDetailCartButtonsMiniIncludeBinding cartButtonsMiniInclude;

    public ScreenProductDetailBinding(ConstraintLayout rootView, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsing, IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding productDetailImageCollapsingInclude, IncludeScreenProductDetailProductDetailCollapsingIncludeBinding productDetailCollapsingInclude, MaterialToolbar toolbar, LinearLayout prodDetailClubButtonsContainer, IncludeScreenProductDetailBabyClubPriceIncludeBinding babyClubPriceInclude, IncludeScreenProductDetailPremiumPriceIncludeBinding premiumPriceInclude, TextView titleText, IncludeScreenProductDetailPagerHeaderBinding pagerHeader, TabLayout prodDetailPagerTabStrip, ViewPager2 prodDetailContentPager, IncludeScreenProductDetailCartButtonsMiniIncludeBinding cartButtonsMiniInclude) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsing = collapsing;
        this.productDetailImageCollapsingInclude = productDetailImageCollapsingInclude;
        this.productDetailCollapsingInclude = productDetailCollapsingInclude;
        this.toolbar = toolbar;
        this.prodDetailClubButtonsContainer = prodDetailClubButtonsContainer;
        this.babyClubPriceInclude = babyClubPriceInclude;
        this.premiumPriceInclude = premiumPriceInclude;
        this.titleText = titleText;
        this.pagerHeader = pagerHeader;
        this.prodDetailPagerTabStrip = prodDetailPagerTabStrip;
        this.prodDetailContentPager = prodDetailContentPager;
        this.cartButtonsMiniInclude = cartButtonsMiniInclude;
    }

    /**
     * Inflates without a parent and without attaching. The inflater then has no container to build
     * layout parameters from, so the root's layout_ attributes are not applied until the view is
     * added somewhere.
     */
    public static ScreenProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenProductDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot always false, so the inflater returns the new root itself
        // rather than parent. bind needs that root. parent only supplies layout parameters here.
        View view = inflater.inflate(R.layout.screen_product_detail, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true, parent must be
        // non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * view must be the inflated ConstraintLayout root. Each child is searched among its
     * descendants by id, and the order of the checks decides which id is reported when several are
     * missing.
     */
    public static ScreenProductDetailBinding bind(View view) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed, which the throw below needs.
        int id;
        // Each failed lookup breaks out of this block. Only the success path returns from inside
        // it, so falling out of the block always means a view was missing.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.collapsing;
            CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(view, id);
            if (collapsing == null) {
                break missingId;
            }
            id = R.id.productDetailImageCollapsingInclude;
            // Included layouts are first found as plain Views and null-checked. The found view is
            // then handed to the include's binding, which maps its inner views.
            View productDetailImageCollapsingInclude_ = ViewBindings.findChildViewById(view, id);
            if (productDetailImageCollapsingInclude_ == null) {
                break missingId;
            }
            IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding productDetailImageCollapsingInclude = IncludeScreenProductDetailProductDetailImageCollapsingIncludeBinding.bind(productDetailImageCollapsingInclude_);
            id = R.id.productDetailCollapsingInclude;
            View productDetailCollapsingInclude_ = ViewBindings.findChildViewById(view, id);
            if (productDetailCollapsingInclude_ == null) {
                break missingId;
            }
            IncludeScreenProductDetailProductDetailCollapsingIncludeBinding productDetailCollapsingInclude = IncludeScreenProductDetailProductDetailCollapsingIncludeBinding.bind(productDetailCollapsingInclude_);
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.prodDetailClubButtonsContainer;
            LinearLayout prodDetailClubButtonsContainer = ViewBindings.findChildViewById(view, id);
            if (prodDetailClubButtonsContainer == null) {
                break missingId;
            }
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
            id = R.id.prodDetailPagerTabStrip;
            TabLayout prodDetailPagerTabStrip = ViewBindings.findChildViewById(view, id);
            if (prodDetailPagerTabStrip == null) {
                break missingId;
            }
            id = R.id.prodDetailContentPager;
            ViewPager2 prodDetailContentPager = ViewBindings.findChildViewById(view, id);
            if (prodDetailContentPager == null) {
                break missingId;
            }
            id = R.id.cartButtonsMiniInclude;
            View cartButtonsMiniInclude_ = ViewBindings.findChildViewById(view, id);
            if (cartButtonsMiniInclude_ == null) {
                break missingId;
            }
            IncludeScreenProductDetailCartButtonsMiniIncludeBinding cartButtonsMiniInclude = IncludeScreenProductDetailCartButtonsMiniIncludeBinding.bind(cartButtonsMiniInclude_);
            // The cast requires the root to be a ConstraintLayout. A root of another type fails
            // here with ClassCastException, not with the missing-view message.
            return new ScreenProductDetailBinding((ConstraintLayout) view, appBarLayout, collapsing, productDetailImageCollapsingInclude, productDetailCollapsingInclude, toolbar, prodDetailClubButtonsContainer, babyClubPriceInclude, premiumPriceInclude, titleText, pagerHeader, prodDetailPagerTabStrip, prodDetailContentPager, cartButtonsMiniInclude);
        }
        // Reached only through a break. getResourceName turns the int id into its resource name.
        // For example, if appBarLayout, collapsing and both collapsing includes are found but the
        // toolbar is absent, id still holds R.id.toolbar and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the stored root with its ConstraintLayout type, so no cast is needed by callers.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
