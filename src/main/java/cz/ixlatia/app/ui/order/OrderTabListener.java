/*
 * Rebinds the expanded destination section when a tab tagged with a destination type is chosen: it
 * moves the result observer to that type's data and relabels the primary button. It then returns
 * the controller to Edit mode when the tab differs from the current selection.
 */
package cz.ixlatia.app.ui.order;

import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;
import com.sezamo.app.R;

import app.recycler.decoration.TabSelectionAdapter;
import cz.ixlatia.app.models.Destination;

public final class OrderTabListener extends TabSelectionAdapter {
	public final DestinationSection controller;


	public OrderTabListener(DestinationSection controller) {
		this.controller = controller;
	}


	public void onTabUnselected() {
		controller.setMode(ViewMode.Edit);
	}


	@Override
	public void onTabSelected(final TabLayout.Tab tab) {
		if (tab.getTag() instanceof final Destination.Type type) {
			controller.ensureSectionsInflated();
			final var section = controller.expandedSection;
			final DestinationSection owner = section.destinationSection;
			// Move the result observer from the previous destination state to the one of the selected type
			final LiveData previous = owner.destinationData;

			if (previous != null) {
				previous.removeObserver(section.resultObserver);
			}

			(owner.destinationData = section.viewModel.getDestination(type)).observeForever(section.resultObserver);
			// Ordinal 0 gets the add-address label and ordinal 1 the pickup-list title; any other
			// ordinal leaves the button text unchanged.
			switch (type.ordinal()) {
				case 0 -> section.expandedBinding.primaryButton.setText(
					R.string.order_add_address_button);
				case 1 -> section.expandedBinding.primaryButton.setText(R.string.pickup_list_title);
			}
		}

		// Runs for typed and untyped tabs alike and compares by reference. A null current
		// destination differs from any non-null tag.
		if (controller.selection != null &&
			(controller.selection.currentDestination != null ? controller.selection.currentDestination.getType() : null) !=
				tab.getTag()) {
			controller.setMode(ViewMode.Edit);
		}
	}
}
