/*
 * Forwards a tapped time slot to the expanded delivery-time holder's listener. The listener is
 * read at click time, so one set later is used, and with no listener the click is dropped.
 */
package cz.ixlatia.app.ui.order;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.ixlatia.app.ui.common.ItemClickListener;
import cz.ixlatia.domain.model.slots.TimeSlot;

public final class TimeSlotClickListener implements ItemClickListener<TimeSlot> {
	public final DeliveryTimeHolder.ExpandedDeliveryTimeHolder owner;


	public TimeSlotClickListener(final DeliveryTimeHolder.ExpandedDeliveryTimeHolder owner) {
		this.owner = owner;
	}


	@Override
	public void onItemClick(@NonNull final View view, final TimeSlot item) {
		@Nullable final var listener = owner.listener;

		if (listener != null) {
			listener.onTimeSlotSelected(item);
		}
	}
}
