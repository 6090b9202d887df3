/*
 * Updates the collapsed delivery-time view from the selected slot. With no slot it hides the icon
 * view, shows the button and clears the slot display. With a slot it shows the slot and puts its
 * formatted price in the icon view.
 */
package cz.ixlatia.app.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;

import app.order.options.SelectedTimeSlot;
import cz.ixlatia.common.CurrencyFormatter;
import cz.ixlatia.domain.common.Optional;

public final class SelectedSlotObserver implements Observer<Optional<SelectedTimeSlot>> {
	public final DeliveryTimeHolder.CollapsedDeliveryTimeHolder owner;


	public SelectedSlotObserver(final DeliveryTimeHolder.CollapsedDeliveryTimeHolder owner) {this.owner = owner;}


	@Override
	public void onChanged(Optional<SelectedTimeSlot> optional) {
		if (optional.isEmpty()) {
			((TextView) owner.binding.icon).setVisibility(View.GONE);
			((MaterialButton) owner.binding.button).setVisibility(View.VISIBLE);
			owner.showSelectedSlot(null);
		} else {
			final var slot = optional.get();
			// This branch leaves the button's visibility as it was.
			owner.showSelectedSlot(slot);
			((TextView) owner.binding.icon).setText(CurrencyFormatter.formatPrice(slot.getPrice().getAmount(),
				slot.getPrice().getCurrency()));
			((TextView) owner.binding.icon).setVisibility(View.VISIBLE);
		}
	}
}
