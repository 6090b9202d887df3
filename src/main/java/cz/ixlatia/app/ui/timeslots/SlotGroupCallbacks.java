/*
 * Routes the row-level TimeSlotsListener events of one slot group to two outer listeners. Slot
 * clicks go to slotListener, next-day clicks reach the delivery time listener through callback,
 * and the premium, express and group events do nothing. Either outer listener may be null, in
 * which case its events are dropped.
 */
package cz.ixlatia.app.ui.timeslots;

import cz.ixlatia.app.ui.common.ItemClickListener;
import cz.ixlatia.app.ui.order.DeliveryTimeHolder;
import cz.ixlatia.domain.model.slots.TimeSlot;

public final class SlotGroupCallbacks implements TimeSlotRowsAdapter.TimeSlotsListener {
    public final TimeSlotsAdapter.TimeSlotsAdapterCallback callback;
    public final ItemClickListener slotListener;

    public SlotGroupCallbacks(TimeSlotsAdapter.TimeSlotsAdapterCallback callback, ItemClickListener slotListener) {
        this.callback = callback;
        this.slotListener = slotListener;
    }

    @Override
    public void onPremiumClick() {

    }

    @Override
    public void onNextDayClick() {
        if (callback != null) {
            // callback must be a q_2 whose d field holds an ExpandedDeliveryTimeHolder; any other
            // TimeSlotsAdapterCallback makes this cast throw ClassCastException.
            DeliveryTimeHolder.DeliveryTimeListener listener = ((DeliveryTimeHolder.ExpandedDeliveryTimeHolder)((androidx.compose.ui.graphics.colorspace.q_2)callback).d).listener;
            if (listener != null) {
                listener.onShowNextDay();
            }
        }
    }

    @Override
    public void onExpressClick() {

    }

    @Override
    public void onSlotClick(TimeSlot slot) {
        if (slotListener != null) {
            // The first argument is passed as null, so only the slot carries information to the
            // listener.
            slotListener.onItemClick(null, slot);
        }
    }

    @Override
    public void onGroupClick(RestrictedProduct product) {

    }

    @Override
    public void onGroupAction(RestrictedProduct product) {

    }
}
