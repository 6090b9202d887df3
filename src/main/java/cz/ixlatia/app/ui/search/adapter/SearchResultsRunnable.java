/*
 * Deferred step that refreshes an upsell row. It schedules the row recycler's layout animation,
 * then passes the upsell item's list together with the stored ConsumableEvent to the view holder's
 * showItems.
 */
package cz.ixlatia.app.ui.search.adapter;

import java.util.List;

import app.ui.binding4.ListItemCartUpsellBinding;
import app.cart.items.CartItem;
import app.cart.items.UpsellModel;
import cz.ixlatia.common.ConsumableEvent;

public final class SearchResultsRunnable implements Runnable {
    public final ListItemCartUpsellBinding binding;
    public final UpsellListViewHolder controller;
    public final CartItem.UpperUpsellItem response;
    public final ConsumableEvent searchState;

    public SearchResultsRunnable(ListItemCartUpsellBinding listItemCartUpsellBinding, UpsellListViewHolder upsellListViewHolder, CartItem.UpperUpsellItem upperUpsellItem, ConsumableEvent consumableEvent) {
        this.binding = listItemCartUpsellBinding;
        this.controller = upsellListViewHolder;
        this.response = upperUpsellItem;
        this.searchState = consumableEvent;
    }

    @Override
    public final void run() {
        // scheduleLayoutAnimation plays on the next layout pass, so arming it before showItems
        // covers any layout those items trigger.
        this.binding.recycler.scheduleLayoutAnimation();
        List<UpsellModel> items = this.response.getItems();
        this.controller.showItems(items, this.searchState);
    }
}
