package cz.ixlatia.app.ui.timeslots.holder2;

import cz.ixlatia.app.ui.timeslots.RestrictedProduct;
import cz.ixlatia.app.ui.timeslots.TimeslotSelectionListener;

/**
 * Turns selection events into calls on the holder's two function fields: a selection invokes
 * onTryPremiumClick and a deselection invokes onClick, each with the product.
 */
public final class TimeSlotListenerAdapter implements TimeslotSelectionListener {
    public final TimeSlotsViewHolder holder;

    public TimeSlotListenerAdapter(TimeSlotsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSlotSelected(RestrictedProduct product) {
        this.holder.onTryPremiumClick.invoke(product);
    }

    @Override
    public final void onSlotDeselected(RestrictedProduct product) {
        this.holder.onClick.invoke(product);
    }
}
