/*
 * Shows the order's delivery destination as a section that swaps between a collapsed text summary
 * and an expanded list with tabs, depending on the view mode. On each mode change both child views
 * are inflated if they are still missing, and the chosen one is placed into the content container.
 * The section and its expanded child each observe the view model's destination data and the
 * per-type destination LiveData. Their observeForever calls are paired with removeObserver in the
 * observe/stopObserving and attach/detach hooks. onTypeChanged moves those observers from the old
 * per-type LiveData to the new one.
 */
package cz.ixlatia.app.ui.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.sezamo.app.R;

import cz.ixlatia.app.models.Destination;
import cz.ixlatia.app.models.Destination.Type;
import cz.ixlatia.app.user.UserResultMapper;
import cz.ixlatia.app.vm.order.OrderReviewViewModel;
import cz.ixlatia.common.DividerDecoration;
import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.ds.components.announcement.AnnouncementView;
import databinding.ComponentOrderDeliveryDestinationExpandedBinding;
import databinding.OrderDestinationSectionBinding;
import app.order.options.DestinationData;
import app.order.options.DestinationGroup;
import app.order.options.DestinationListItem;
import app.order.options.Toggleable;
import androidx.viewbinding.ViewBindings;
import xl.ClickHandler;

public final class DestinationSection extends OrderSectionHolder {
	public final OrderDestinationSectionBinding binding;
	public final com.adyen.checkout.dropin.ui.base.a_2 cartObserver;
	/**
	 * Null until onTypeChanged first assigns it, so every observe or remove call on it checks for
	 * null first.
	 */
	@Nullable
	public LiveData<Resource<DestinationGroup>> destinationData;
	/**
	 * Re-runs onModeChanged with the current mode whenever the per-type destination resource
	 * emits, so the shown content follows new data.
	 */
	public final androidx.lifecycle.Observer<Resource<DestinationGroup>> resourceObserver;
	/**
	 * True between observe and stopObserving; onTypeChanged reads it to decide whether
	 * resourceObserver may be attached to the new LiveData.
	 */
	private boolean observing;

	@Nullable
	public DestinationData selection;
	public final DestinationListener listener;
	public CollapsedSection collapsedSection;
	public ExpandedSection expandedSection;

	public interface DestinationListener {
		void onCloseClicked();

		void onDestinationTypeSelected(@NonNull Type type, @Nullable Destination destination);

		void onAddAddressClicked();

		void onDestinationSelected(@Nullable Destination destination);
	}

	/**
	 * Adds at most one tab per type, because hasTab matches the type against existing tab tags.
	 * Courier and pickup point get their titles; any other type gets a null title. The new tab is
	 * selected only when the type equals currentSelected.
	 */
	public final void addTab(@NonNull Type type, @NonNull Type currentSelected) {
		if (!hasTab(type)) {
			OrderDestinationSectionBinding sectionBinding = binding;
			TabLayout.Tab tabAt = ((TabLayout) sectionBinding.destinationTabs).newTab();
			tabAt.setText(type == Type.COURIER
					? getContext().getString(R.string.destination_address_tab_title)
					: type == Type.IXLATIA_POINT
					? getContext().getString(R.string.destination_pickup_tab_title)
					: null);
			// The tag holds the type itself, which hasTab and onModeChanged compare by identity.
			tabAt.setTag(type);
			((TabLayout) sectionBinding.destinationTabs).addTab(tabAt, type == currentSelected);
		}
	}

	public static final class CollapsedSection extends OrderReviewTextViewHolder {
		public final SectionObserver observer;

		public CollapsedSection(View view, OrderReviewViewModel viewModel) {
			super(view, viewModel);
			// Registered in onAttached and removed in onDetached, so the summary only listens
			// while its view is attached.
			observer = new SectionObserver(this, 1);
		}

		@Override
		public final void onAttached(@NonNull View view) {
			viewModel.getDestinationItem().observeForever(observer);
		}

		@Override
		public final void onDetached(@NonNull View view) {
			viewModel.getDestinationItem().removeObserver(observer);
		}
	}

	public final class ExpandedSection extends ExpandedSectionBase implements DestinationAdapter.DestinationClickListener {
		public final DestinationAdapter adapter = new DestinationAdapter(this);
		public final OrderReviewObserver userObserver;
		public final ComponentOrderDeliveryDestinationExpandedBinding expandedBinding;
		public final com.adyen.checkout.dropin.ui.base.b_2 resultObserver;
		public final DestinationListener listener;
		/** The section this list belongs to, as the rows and the tabs read it. */
		public final DestinationSection destinationSection = DestinationSection.this;

		public ExpandedSection(View view, OrderReviewViewModel viewModel, DestinationListener destinationListener) {
			super(view, viewModel);
			userObserver = new OrderReviewObserver(this, 1);
			resultObserver = new com.adyen.checkout.dropin.ui.base.b_2(this, 2);
			// Look up the expanded layout's views; a missing one fails with its resource name.
			int missingId = R.id.addressAdd;
			// Each lookup first records its ID in missingId, so the exception below names the
			// first view that is not found. The Barrier and the divider are checked but not kept
			// in the binding.
			MaterialButton addButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.addressAdd);
			if (addButton != null) {
				missingId = R.id.announcement;
				AnnouncementView announcement = (AnnouncementView) ViewBindings.findChildViewById(view, R.id.announcement);
				if (announcement != null) {
					missingId = R.id.button_top;
					if ((Barrier) ViewBindings.findChildViewById(view, R.id.button_top) != null) {
						missingId = R.id.close;
						MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.close);
						if (closeButton != null) {
							missingId = R.id.courier_no_data;
							TextView courierNoData = (TextView) ViewBindings.findChildViewById(view, R.id.courier_no_data);
							if (courierNoData != null) {
								missingId = R.id.delivery_text;
								TextView deliveryText = (TextView) ViewBindings.findChildViewById(view, R.id.delivery_text);
								if (deliveryText != null) {
									missingId = R.id.destinationList;
									RecyclerView destinationList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.destinationList);
									if (destinationList != null) {
										missingId = R.id.divider;
										if (ViewBindings.findChildViewById(view, R.id.divider) != null) {
											missingId = R.id.pickup_no_data;
											LinearLayout pickupNoData = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pickup_no_data);
											if (pickupNoData != null) {
												expandedBinding = new ComponentOrderDeliveryDestinationExpandedBinding((ConstraintLayout) view,
														addButton, announcement, closeButton, courierNoData, deliveryText, destinationList,
														pickupNoData);
												listener = destinationListener;
												addButton.setOnClickListener(new com.adyen.checkout.dropin.ui.component.a_2(this, 4));
												closeButton.setOnClickListener(new ClickHandler(this, 2));
												// Spacing between destination rows comes from
												// R.dimen.address_list_item_spacing.
												destinationList.addItemDecoration(new DividerDecoration(getContext(), 1,
														R.dimen.address_list_item_spacing));
												destinationList.setAdapter(adapter);
												return;
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Reached only when a lookup returned null; missingId then holds that view's ID,
			// turned into its resource name for the message.
			String resourceName = view.getResources().getResourceName(missingId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		@Override
		public final void onAttached(@NonNull View view) {
			// destinationData is read at attach time; if it is replaced later, onTypeChanged moves
			// resultObserver onto the new LiveData.
			viewModel.getDestinationData().observeForever(userObserver);
			if (destinationData != null) {
				destinationData.observeForever(resultObserver);
			}
		}

		@Override
		public final void onDetached(@NonNull View view) {
			viewModel.getDestinationData().removeObserver(userObserver);
			if (destinationData != null) {
				destinationData.removeObserver(resultObserver);
			}
		}
	}

	public DestinationSection(@NonNull ConstraintLayout layout, OrderReviewViewModel viewModel,
							  OrderReviewFragment.DestinationHandler destinationListener) {
		super(layout, OrderSection.Destination, viewModel);
		// Attached to the view model's destination data in observe and removed in stopObserving.
		cartObserver = new com.adyen.checkout.dropin.ui.base.a_2(this, 3);
		resourceObserver = resource -> onModeChanged(mode);
		selection = null;
		binding = OrderDestinationSectionBinding.bind(layout);
		listener = destinationListener;
		setMode(ViewMode.View);
		((TabLayout) binding.destinationTabs).addOnTabSelectedListener(new OrderTabListener(this));
	}

	@Override
	public final void onModeChanged(ViewMode mode) {
		// Both children must exist before either itemView is read; the container is then cleared
		// so only one of them is shown at a time.
		ensureSectionsInflated();
		View sectionContent = null;
		Object tag = null;
		if (mode == ViewMode.View) {
			sectionContent = collapsedSection.itemView;
			if (selection != null) {
				// For example, if the current destination is a pickup point while the courier tab
				// is selected, the loop finds the tab tagged with the pickup type and selects it.
				// Tabs that already match are left alone, so no needless selection event fires.
				DestinationListItem selectedItem = selection.currentDestination;
				tag = selectedItem != null ? selectedItem.getType() : null;
				// Keep the selected tab in sync with the selected destination's type.
				for (int i = 0; i < ((TabLayout) binding.destinationTabs).getTabCount(); i++) {
					if (((TabLayout) binding.destinationTabs).getTabAt(i).getTag() == tag
							&& ((TabLayout) binding.destinationTabs).getSelectedTabPosition() != i) {
						((TabLayout) binding.destinationTabs).selectTab(((TabLayout) binding.destinationTabs).getTabAt(i), true);
					}
				}
			}
			((OrderSectionHeader) binding.sectionHeader).setVisibility(View.VISIBLE);
			tag = sectionContent;
		} else if (mode == ViewMode.Edit) {
			// Edit mode shows the expanded list and hides the section header, the reverse of View
			// mode.
			sectionContent = expandedSection.itemView;
			tag = sectionContent;
			((OrderSectionHeader) binding.sectionHeader).setVisibility(View.GONE);
		}
		((FrameLayout) binding.contentContainer).removeAllViews();
		((FrameLayout) binding.contentContainer).addView(sectionContent);
	}

	@Override
	public final void observe(View view) {
		super.observe(view);
		// Set before the registrations so later type changes know the section is live.
		observing = true;
		viewModel.getDestinationData().observeForever(cartObserver);
		if (destinationData != null) {
			destinationData.observeForever(resourceObserver);
		}
	}

	@Override
	public final void stopObserving(View view) {
		super.stopObserving(view);
		observing = false;
		viewModel.getDestinationData().removeObserver(cartObserver);
		if (destinationData != null) {
			destinationData.removeObserver(resourceObserver);
		}
	}

	@Override
	public final void onTypeChanged(Type type) {
		// Assumes expandedSection is already inflated; if no mode change has run yet, reading its
		// resultObserver throws a NullPointerException.
		LiveData<Resource<DestinationGroup>> old = destinationData;
		com.adyen.checkout.dropin.ui.base.b_2 resultObserver = expandedSection.resultObserver;
		if (old != null) {
			// Both observers are removed from the old LiveData so neither keeps receiving updates
			// for the previous type.
			old.removeObserver(resultObserver);
			old.removeObserver(resourceObserver);
		}
		destinationData = expandedSection.viewModel.getDestination(type);
		// resultObserver is attached at once, even while the expanded view is detached.
		destinationData.observeForever(resultObserver);
		// The section's own observer joins only while observe is active; otherwise observe
		// attaches it later.
		if (observing) {
			destinationData.observeForever(resourceObserver);
		}
	}

	@Override
	public final void updateEnabled(Toggleable state) {
		super.updateEnabled(state);
	}

	/**
	 * Returns true only when some tab's tag is the very same object as type; a null type never
	 * matches because tags are checked for null first.
	 */
	public final boolean hasTab(@Nullable Object type) {
		for (int i = 0; i < ((TabLayout) binding.destinationTabs).getTabCount(); i++) {
			Object tabData = ((TabLayout) binding.destinationTabs).getTabAt(i).getTag();
			if (tabData != null && tabData == type) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Each child is inflated only once. attachToRoot is false because onModeChanged adds the
	 * chosen child to the container itself.
	 */
	public final void ensureSectionsInflated() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		if (collapsedSection == null) {
			View view = inflater.inflate(
					R.layout.component_order_editable_section_content_collapsed_textual,
					(FrameLayout) binding.contentContainer, false);
			collapsedSection = new CollapsedSection(view, viewModel);
		}

		if (expandedSection == null) {
			View view = inflater.inflate(R.layout.component_order_delivery_destination_expanded,
					(FrameLayout) binding.contentContainer, false);
			expandedSection = new ExpandedSection(view, viewModel, listener);
		}
	}
}
