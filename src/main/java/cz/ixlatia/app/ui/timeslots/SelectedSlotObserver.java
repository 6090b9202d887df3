/*
 * Keeps one slot row's check state in step with the observed selected slot. On each change, the
 * row's reservationBadges layout is checked only when the viewHolder's slot id equals the selected
 * slot's id.
 */
package cz.ixlatia.app.ui.timeslots;

import androidx.lifecycle.Observer;

import cz.ixlatia.app.ui.components.CheckableConstraintLayout;

import app.order.options.SelectedTimeSlot;

public final class SelectedSlotObserver implements Observer {

    public final PreselectedSlotAdapter.SlotViewHolder viewHolder;

    public SelectedSlotObserver(PreselectedSlotAdapter.SlotViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onChanged(Object value) {
        SelectedTimeSlot selectedTimeSlot = (SelectedTimeSlot) value;
        kotlin.Unit unit;
        if (selectedTimeSlot != null) {
            ((CheckableConstraintLayout) this.viewHolder.getBinding().reservationBadges).setChecked(this.viewHolder.getSlotId() == selectedTimeSlot.getId());
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit stays null only when the new value was null, so this branch handles the case where
        // no slot is selected.
        if (unit == null) {
            ((CheckableConstraintLayout) this.viewHolder.getBinding().reservationBadges).setChecked(false);
        }
    }
}
