/*
 * Binds the order-success screen's twelve views, three of which are included sections wrapped in
 * their own bindings. Unlike the screens above, bind keeps the ids in an array, fills a parallel
 * array of found views in a loop, and casts each entry by index when constructing the holder. Both
 * inflate overloads end in bind, and getRoot returns the root view that bind was given.
 */
package com.sezamo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.sezamo.app.R;
import cz.ixlatia.app.ui.components.premium.PremiumBannerView;

public final class ScreenOrderSuccessBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView complaintSuccessIcon;
    /**
     * shareBannerInclude, surveyInclude and thankYouBanners hold nested bindings, whose children
     * are reached through them.
     */
    public final IncludeShareBannerBinding shareBannerInclude;
    public final MaterialButton successAddToCalendar;
    public final MaterialButton successCreateShoppingList;
    public final TextView successDeliveryTime;
    public final MaterialButton successDone;
    public final PremiumBannerView successHasPremium;
    public final TextView successLabel;
    public final NestedScrollView successNestedScrollView;
    public final IncludeOrderSuccessSurveyBinding surveyInclude;
    public final IncludeOrderSuccessBannersBinding thankYouBanners;
    public final PremiumBannerView tryPremiumBanner;

    public ScreenOrderSuccessBinding(ConstraintLayout rootView, ImageView complaintSuccessIcon, IncludeShareBannerBinding shareBannerInclude,
            MaterialButton successAddToCalendar, MaterialButton successCreateShoppingList, TextView successDeliveryTime, MaterialButton successDone,
            PremiumBannerView successHasPremium, TextView successLabel, NestedScrollView successNestedScrollView,
            IncludeOrderSuccessSurveyBinding surveyInclude, IncludeOrderSuccessBannersBinding thankYouBanners, PremiumBannerView tryPremiumBanner) {
        this.rootView = rootView;
        this.complaintSuccessIcon = complaintSuccessIcon;
        this.shareBannerInclude = shareBannerInclude;
        this.successAddToCalendar = successAddToCalendar;
        this.successCreateShoppingList = successCreateShoppingList;
        this.successDeliveryTime = successDeliveryTime;
        this.successDone = successDone;
        this.successHasPremium = successHasPremium;
        this.successLabel = successLabel;
        this.successNestedScrollView = successNestedScrollView;
        this.surveyInclude = surveyInclude;
        this.thankYouBanners = thankYouBanners;
        this.tryPremiumBanner = tryPremiumBanner;
    }

    /**
     * With no parent, the screen is inflated detached and without container layout params.
     */
    public static ScreenOrderSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params during inflation. addView follows only when attachToParent
     * is true, and then parent cannot be null.
     */
    public static ScreenOrderSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.screen_order_success, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Finds each view by its id; the first one missing is named in the exception. */
    public static ScreenOrderSuccessBinding bind(View view) {
        // The position of each id fixes the index its view takes in found, and the constructor
        // call below reads those same indexes. Reordering this list without updating them
        // misassigns views or fails a cast.
        int[] ids = {R.id.complaintSuccessIcon, R.id.shareBannerInclude, R.id.successAddToCalendar, R.id.successCreateShoppingList,
                R.id.successDeliveryTime, R.id.successDone, R.id.successHasPremium, R.id.successLabel, R.id.successNestedScrollView,
                R.id.surveyInclude, R.id.thankYouBanners, R.id.tryPremiumBanner};
        // Parallel to ids: found[i] holds the view for ids[i].
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The loop stops at the first null. For example, if successDone at index 5 is absent,
            // indexes 0 to 4 were found and the message names successDone.
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Casts happen only after all twelve ids were found, so a view of the wrong type throws
        // ClassCastException here rather than being reported by id. Indexes 1, 9 and 10 are
        // include roots wrapped by their section binds.
        return new ScreenOrderSuccessBinding((ConstraintLayout) view, (ImageView) found[0], IncludeShareBannerBinding.bind(found[1]),
                (MaterialButton) found[2], (MaterialButton) found[3], (TextView) found[4], (MaterialButton) found[5],
                (PremiumBannerView) found[6], (TextView) found[7], (NestedScrollView) found[8],
                IncludeOrderSuccessSurveyBinding.bind(found[9]), IncludeOrderSuccessBannersBinding.bind(found[10]), (PremiumBannerView) found[11]);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
