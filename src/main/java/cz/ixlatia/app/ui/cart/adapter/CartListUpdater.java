/*
 * Runnable that starts the cart RecyclerView's layout animation and then hands the upper upsell
 * item's products, together with the consumable event, to the upsell section holder.
 */
package cz.ixlatia.app.ui.cart.adapter;

import app.ui.binding4.CartBinding;
import cz.ixlatia.common.ConsumableEvent;
import app.cart.items.CartItem;

public final class CartListUpdater implements Runnable {
    public final CartBinding binding;
    public final ConsumableEvent consumableEvent;
    public final UpsellSectionViewHolder adapter;
    public final CartItem.UpperUpsellItem upperUpsellItem;

    public CartListUpdater(CartBinding cartBinding, UpsellSectionViewHolder upsellSectionViewHolder, CartItem.UpperUpsellItem upperUpsellItem, ConsumableEvent consumableEvent) {
        this.binding = cartBinding;
        this.adapter = upsellSectionViewHolder;
        this.upperUpsellItem = upperUpsellItem;
        this.consumableEvent = consumableEvent;
    }

    @Override
    public void run() {
        // scheduleLayoutAnimation plays on the next layout pass, so scheduling it before the
        // products are submitted lets the layout that follows the submission run animated.
        this.binding.recyclerView.scheduleLayoutAnimation();
        this.adapter.submitUpsellProducts(this.upperUpsellItem.getItems(), this.consumableEvent);
    }
}
