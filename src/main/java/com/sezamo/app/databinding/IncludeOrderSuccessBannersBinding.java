/*
 * Wraps the include_order_success_banners root, which is itself the banner RecyclerView, so both
 * fields hold the same view and bind does no child lookup.
 */
package com.sezamo.app.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The order success screen's promotion banners (include_order_success_banners): the list is the root. */
public final class IncludeOrderSuccessBannersBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView promotionBannersRecycler;

    public IncludeOrderSuccessBannersBinding(RecyclerView rootView, RecyclerView promotionBannersRecycler) {
        this.rootView = rootView;
        this.promotionBannersRecycler = promotionBannersRecycler;
    }

    public static IncludeOrderSuccessBannersBinding bind(View view) {
        // This cast is the only check: a root of any other type throws ClassCastException rather
        // than the missing-view NullPointerException.
        RecyclerView list = (RecyclerView) view;
        return new IncludeOrderSuccessBannersBinding(list, list);
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
}
