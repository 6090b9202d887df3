/*
 * Builds and switches the delivery-time section of the order review screen between a collapsed
 * card that shows the chosen slot and an expanded editor with day tabs, slot lists, an express
 * slot, restrictions, announcements, upsell items and a premium banner. The outer holder inflates
 * each inner holder on first use and puts its view into the section header. Inner holders start
 * and stop their LiveData observers in onAttached and onDetached, so these calls must come in
 * pairs. The expanded holder reads the current OrderOptionsState from currentSlotState to decide
 * which slot adapter fills the list when a day tab is selected.
 */
package cz.ixlatia.app.ui.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.animation.core.h_2;
import androidx.compose.animation.core.s_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.sezamo.app.R;

import actions.DaySlotsAction;
import bindings.AdvantagesBinding;
import app.ui.binding4.ButtonCardBinding;
import app.ui.binding4.DeliveryTimeSectionBinding;
import bindings.EcoSlotBinding;
import bindings.ExpandedDeliveryTimeBinding;
import app.ui.binding4.ExpressSlotBinding;
import app.order.options.OrderOptionsState;
import app.order.options.SelectedTimeSlot;
import delivery.AddressDeliveryTimeData;
import cz.ixlatia.app.ui.cart.adapter.CartAdapter;
import cz.ixlatia.app.ui.cart.adapter.CartUpsellAdapter;
import cz.ixlatia.app.ui.cart.adapter.UpsellProvider;
import cz.ixlatia.app.ui.components.CheckableConstraintLayout;
import cz.ixlatia.app.ui.components.premium.PremiumBannerView;
import cz.ixlatia.app.ui.timeslots.AnnouncementAdapter;
import cz.ixlatia.app.ui.timeslots.PickupPointAdapter;
import cz.ixlatia.app.ui.timeslots.PreselectedSlotAdapter;
import cz.ixlatia.app.ui.timeslots.RestrictionAdapter;
import cz.ixlatia.app.ui.timeslots.TimeSlotsAdapter;
import cz.ixlatia.app.ui.timeslots.TimeslotSelectionListener;
import cz.ixlatia.app.vm.order.OrderReviewViewModel;
import cz.ixlatia.common.CollectionUtils;
import cz.ixlatia.common.CurrencyFormatter;
import cz.ixlatia.common.DividerDecoration;
import cz.ixlatia.domain.model.slots.ExpressTimeSlot;
import cz.ixlatia.domain.model.slots.Restriction;
import cz.ixlatia.domain.model.slots.SlotDay;
import cz.ixlatia.domain.model.slots.TimeSlot;
import cz.ixlatia.ds.components.announcement.Announcement;
import cz.ixlatia.ds.components.announcement.AnnouncementView;
import cz.ixlatia.ds.components.order.ShippingThresholdView;
import layouts.RestrictionsBinding;
import app.order.options.PickupPointDeliveryTimeData;
import session.SlotSession;
import tabs.OnTabSelectedAdapter;
import views.ViewExtensions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import xl.ClickHandler;

public final class DeliveryTimeHolder extends OrderSectionHolder {
    /**
     * View binding of the section layout; its header FrameLayout is the container whose single
     * child is swapped by onModeChanged.
     */
    public final DeliveryTimeSectionBinding binding;
    /**
     * Created lazily on the first switch to View mode and kept for reuse afterwards.
     */
    public CollapsedDeliveryTimeHolder collapsedHolder;
    public final CartAdapter.CartListener upsellListener;
    /**
     * Upsell provider passed unchanged into each new expanded holder for its CartUpsellAdapter.
     */
    public final UpsellProvider cartAdapter;
    public final DeliveryTimeListener listener;
    /**
     * Created lazily on a switch to Edit mode and dropped again on a switch to View mode, so each
     * editing session gets a fresh holder.
     */
    public ExpandedDeliveryTimeHolder expandedHolder;

    /**
     * Callbacks the section raises towards its host; the expanded holder also passes this listener
     * to RestrictionAdapter.
     */
    public interface DeliveryTimeListener extends TimeslotSelectionListener {
        void onAnnouncementAction(String action);
        void onAnnouncementDismiss(String id);
        void onExpressSlotCleared();
        void onExpressSlotSelected();
        void onSelectSlotRequested();
        void onShowNextDay();
        void onTimeSlotSelected(TimeSlot timeSlot);
    }

    /**
     * Card shown while the section is not being edited: it shows the selected slot's label, or a
     * button for choosing a slot when nothing is selected.
     */
    public static final class CollapsedDeliveryTimeHolder extends BaseOrderReviewViewHolder {
        public final ButtonCardBinding binding;
        public final DeliveryTimeListener listener;
        /**
         * Kept in a field so that onDetached removes the same instance that onAttached registered.
         */
        public final SelectedSlotObserver observer = new SelectedSlotObserver(this);

        public CollapsedDeliveryTimeHolder(View view, OrderReviewViewModel orderReviewViewModel, DeliveryTimeListener deliveryTimeListener) {
            super(view, orderReviewViewModel);
            // missingId always holds the ID of the view being looked up, so the exception below
            // names the first view that is absent. For example, if deliveryPrice is found but the
            // button is not, missingId is already deliverySelectSlot when the lookup fails.
            int missingId = R.id.deliveryPrice;
            TextView deliveryPrice = (TextView) ViewExtensions.findChildViewById(view, R.id.deliveryPrice);
            if (deliveryPrice != null) {
                missingId = R.id.deliverySelectSlot;
                MaterialButton selectSlotButton = (MaterialButton) ViewExtensions.findChildViewById(view, R.id.deliverySelectSlot);
                if (selectSlotButton != null) {
                    missingId = R.id.deliveryTime;
                    TextView deliveryTime = (TextView) ViewExtensions.findChildViewById(view, R.id.deliveryTime);
                    if (deliveryTime != null) {
                        this.binding = new ButtonCardBinding(deliveryPrice, deliveryTime, (ConstraintLayout) view, selectSlotButton);
                        selectSlotButton.setOnClickListener(new SelectSlotClickListener(this));
                        this.listener = deliveryTimeListener;
                        // Returning here skips the throw; control reaches the throw only if one of
                        // the three lookups returned null.
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public void onAttached(View v) {
            // observeForever is not tied to a lifecycle, so the observer stays registered until
            // onDetached removes it.
            SlotSession.selectedSlot.observeForever(this.observer);
        }

        @Override
        public void onDetached(View v) {
            SlotSession.selectedSlot.removeObserver(this.observer);
        }

        /**
         * Visibility values follow Android's View constants, 0 for VISIBLE and 8 for GONE: with a
         * slot, the button is hidden and the title shows the slot label; without a slot, the
         * button is shown and the title is hidden, although it is still given the "not selected"
         * text.
         */
        public final void showSelectedSlot(SelectedTimeSlot slot) {
            ((MaterialButton) this.binding.button).setVisibility(slot != null ? 8 : 0);
            ((TextView) this.binding.title).setVisibility(slot != null ? 0 : 8);
            if (slot == null) {
                ((TextView) this.binding.title).setText(R.string.order_delivery_time_not_selected);
            } else {
                ((TextView) this.binding.title).setText(slot.getLabel());
            }
        }
    }

    /**
     * Editor for the delivery time. It fills its lists from the view model streams inherited from
     * DeliveryTimeHolderBase and redraws the slot list, eco slot, restrictions and premium banner
     * each time a day tab is selected.
     */
    public static final class ExpandedDeliveryTimeHolder extends DeliveryTimeHolderBase {
        public final PreselectedSlotAdapter preselectedAdapter;
        public final AnnouncementAdapter announcementAdapter;
        public final CartUpsellAdapter upsellAdapter;
        public final RestrictionAdapter restrictionAdapter;
        public final ExpandedDeliveryTimeBinding binding;
        public final DeliveryTimeListener listener;
        /**
         * Created anew in each onAttached and disposed and cleared in onDetached.
         */
        public io.reactivex.disposables.CompositeDisposable slotLoadingJob;
        /**
         * Used by the tab listener when the current state is AddressDeliveryTimeData; for
         * PickupPointDeliveryTimeData the tab listener uses slotsAdapter instead.
         */
        public TimeSlotsAdapter timeSlotsAdapter;
        /**
         * Registered on slotsFlow, the checkout upsell stream, while the holder is attached.
         */
        public final Observer<Object> slotsSubscriber = new UpsellObserver(this);
        /**
         * Registered on slotsLiveData, the order result stream, while the holder is attached.
         */
        public final OrderReviewObserver slotsObserver = new OrderReviewObserver(this, 0);
        public PickupPointAdapter slotsAdapter;

        public ExpandedDeliveryTimeHolder(View view, OrderReviewViewModel orderReviewViewModel, DeliveryTimeListener deliveryTimeListener, UpsellProvider upsellProvider, CartAdapter.CartListener cartListener) {
            super(view, orderReviewViewModel);
            // Each required view is looked up in turn, and a missing one throws a
            // NullPointerException that names its resource, so a layout that lacks any of them
            // fails here at construction and not later during binding.
            View advantagesView = ViewExtensions.findChildViewById(view, R.id.advantagesInclude);
            if (advantagesView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.advantagesInclude)));
            }
            AdvantagesBinding advantages = AdvantagesBinding.bind(advantagesView);
            RecyclerView announcementsList = (RecyclerView) ViewExtensions.findChildViewById(view, R.id.announcementsList);
            if (announcementsList == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.announcementsList)));
            }
            TabLayout deliveryDayTabs = (TabLayout) ViewExtensions.findChildViewById(view, R.id.deliveryDayTabs);
            if (deliveryDayTabs == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.deliveryDayTabs)));
            }
            View ecoView = ViewExtensions.findChildViewById(view, R.id.ecoInclude);
            if (ecoView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ecoInclude)));
            }
            EcoSlotBinding ecoSlot = EcoSlotBinding.bind(ecoView);
            View expressSlotView = ViewExtensions.findChildViewById(view, R.id.expressSlotInclude);
            if (expressSlotView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.expressSlotInclude)));
            }
            CheckableConstraintLayout expressSlotRoot = (CheckableConstraintLayout) expressSlotView;
            // The icon and the centre guideline are only checked for presence; the binding built
            // below does not keep them.
            if ((AppCompatImageView) ViewExtensions.findChildViewById(expressSlotView, R.id.expressSlotIcon) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(expressSlotView.getResources().getResourceName(R.id.expressSlotIcon)));
            }
            TextView expressSlotLabel = (TextView) ViewExtensions.findChildViewById(expressSlotView, R.id.expressSlotLabel);
            if (expressSlotLabel == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(expressSlotView.getResources().getResourceName(R.id.expressSlotLabel)));
            }
            TextView expressSlotMessage = (TextView) ViewExtensions.findChildViewById(expressSlotView, R.id.expressSlotMessage);
            if (expressSlotMessage == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(expressSlotView.getResources().getResourceName(R.id.expressSlotMessage)));
            }
            CheckableMaterialButton expressSlotPrice = (CheckableMaterialButton) ViewExtensions.findChildViewById(expressSlotView, R.id.expressSlotPrice);
            if (expressSlotPrice == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(expressSlotView.getResources().getResourceName(R.id.expressSlotPrice)));
            }
            if ((Guideline) ViewExtensions.findChildViewById(expressSlotView, R.id.horizontalCenterGuide) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(expressSlotView.getResources().getResourceName(R.id.horizontalCenterGuide)));
            }
            // The express slot's root view is passed twice, so binding.expressSlot.divider refers
            // to this root; the code below uses it both as the clickable, checkable slot and as
            // the holder of the ExpressTimeSlot tag.
            ExpressSlotBinding expressSlot = new ExpressSlotBinding(expressSlotRoot, expressSlotRoot, expressSlotLabel, expressSlotMessage, expressSlotPrice, 0);
            RecyclerView hourSlotsList = (RecyclerView) ViewExtensions.findChildViewById(view, R.id.hourSlotsList);
            if (hourSlotsList == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.hourSlotsList)));
            }
            PremiumBannerView premiumBanner = (PremiumBannerView) ViewExtensions.findChildViewById(view, R.id.premiumBanner);
            if (premiumBanner == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.premiumBanner)));
            }
            View restrictionsView = ViewExtensions.findChildViewById(view, R.id.restrictionsInclude);
            if (restrictionsView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.restrictionsInclude)));
            }
            ConstraintLayout restrictionsRoot = (ConstraintLayout) restrictionsView;
            RecyclerView restrictionsList = (RecyclerView) ViewExtensions.findChildViewById(restrictionsView, R.id.restrictionsList);
            if (restrictionsList == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(restrictionsView.getResources().getResourceName(R.id.restrictionsList)));
            }
            TextView restrictionsTitle = (TextView) ViewExtensions.findChildViewById(restrictionsView, R.id.restrictionsTitle);
            if (restrictionsTitle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(restrictionsView.getResources().getResourceName(R.id.restrictionsTitle)));
            }
            RestrictionsBinding restrictions = new RestrictionsBinding(restrictionsTitle, restrictionsRoot, restrictionsRoot, restrictionsList);
            MaterialButton showNextDay = (MaterialButton) ViewExtensions.findChildViewById(view, R.id.showNextDay);
            if (showNextDay == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.showNextDay)));
            }
            RecyclerView simpleCheckoutRecycler = (RecyclerView) ViewExtensions.findChildViewById(view, R.id.simpleCheckoutRecycler);
            if (simpleCheckoutRecycler == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.simpleCheckoutRecycler)));
            }
            ShippingThresholdView thresholdView = (ShippingThresholdView) ViewExtensions.findChildViewById(view, R.id.thresholdView);
            if (thresholdView == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.thresholdView)));
            }
            RecyclerView upsellRecycler = (RecyclerView) ViewExtensions.findChildViewById(view, R.id.upsellRecycler);
            if (upsellRecycler == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.upsellRecycler)));
            }
            AppCompatTextView upsellTitle = (AppCompatTextView) ViewExtensions.findChildViewById(view, R.id.upsellTitle);
            if (upsellTitle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.upsellTitle)));
            }
            ConstraintLayout upsellWrapper = (ConstraintLayout) ViewExtensions.findChildViewById(view, R.id.upsellWrapper);
            if (upsellWrapper == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.upsellWrapper)));
            }
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new ExpandedDeliveryTimeBinding(root, advantages, announcementsList, deliveryDayTabs, ecoSlot, expressSlot, hourSlotsList, premiumBanner, restrictions, showNextDay, simpleCheckoutRecycler, thresholdView, upsellRecycler, upsellTitle, upsellWrapper);
            this.listener = deliveryTimeListener;
            // A change duration of zero makes item updates in the hour slot list redraw at once,
            // with no change animation.
            hourSlotsList.getItemAnimator().setChangeDuration(0L);
            deliveryDayTabs.addOnTabSelectedListener(new OnTabSelectedAdapter() {
                @Override
                public final void onTabUnselected() {
                }

                @Override
                public final void onTabSelected(TabLayout.Tab tab) {
                    // Every tab carries a DayTabData tag; a tab without one would fail here with a
                    // ClassCastException or NullPointerException.
                    DayTabData tabData = (DayTabData) tab.getTag();
                    SlotDay day = tabData.getSlotDay();
                    ExpandedDeliveryTimeHolder holder = ExpandedDeliveryTimeHolder.this;
                    OrderOptionsState state = holder.currentSlotState;
                    // The adapter is chosen by the current state type: pickup points get a flat
                    // slot list and address delivery gets grouped slots. When the state is null or
                    // of another type, the slot list is left unchanged.
                    if (state instanceof PickupPointDeliveryTimeData) {
                        holder.slotsAdapter.showSlots(day.allSlots());
                    } else if (state instanceof AddressDeliveryTimeData) {
                        holder.timeSlotsAdapter.showSlots(day.getSlotGroups());
                    }
                    ExpandedDeliveryTimeBinding binding = holder.binding;
                    ((ConstraintLayout) binding.ecoSlot.root).setVisibility(day.hasEcoSlot() ? 0 : 8);
                    TabLayout dayTabs = binding.deliveryDayTabs;
                    OrderOptionsState expressState = holder.currentSlotState;
                    // The express slot is offered only on the first day tab
                    ((CheckableConstraintLayout) binding.expressSlot.divider).setVisibility(dayTabs.getSelectedTabPosition() == 0 && ((CheckableConstraintLayout) binding.expressSlot.divider).getTag() != null ? 0 : 8);
                    // The next-day button is disabled on the last tab. With 3 tabs and position 2
                    // selected, 2 equals 3 − 1, so the button is disabled.
                    binding.showNextDay.setEnabled(dayTabs.getSelectedTabPosition() != dayTabs.getTabCount() - 1);
                    RestrictionsBinding restrictions = binding.restrictions;
                    ((ConstraintLayout) restrictions.container).setVisibility(day.hasRestrictions() ? 0 : 8);
                    RestrictionAdapter restrictionAdapter = holder.restrictionAdapter;
                    if (day.hasRestrictions()) {
                        ((TextView) restrictions.title).setText(s_2.w(day.getRestrictionTitle()));
                        ((TextView) restrictions.title).setVisibility(day.getRestrictionTitle() != null ? 0 : 8);
                        List<Restriction> restrictionList = day.getRestrictionSummary().getRestrictions();
                        // A null or empty restriction list gives an empty list, which still
                        // replaces the adapter's previous contents.
                        boolean empty = CollectionUtils.isNullOrEmpty(restrictionList);
                        ArrayList list = new ArrayList<>(empty ? 0 : restrictionList.size());
                        if (!empty) {
                            for (Restriction restriction : restrictionList) {
                                list.add(ViewExtensions.toRestrictionItem(restriction, tabData.isRemovingEnabled()));
                            }
                        }
                        restrictionAdapter.submitList(list);
                        ((ConstraintLayout) restrictions.container).setBackgroundResource(day.hasSlots() ? R.drawable.order_info_box_background : R.drawable.slots_unavailable_box_background);
                    } else {
                        ((TextView) restrictions.title).setText(null);
                        // An empty list clears the restrictions left over from a previously
                        // selected day.
                        restrictionAdapter.submitList(Collections.emptyList());
                    }
                    // Premium banner only for non-premium users when offered and the day has no restrictions
                    OrderOptionsState premiumState = holder.currentSlotState;
                    // The check on premiumState comes first, so the later calls through
                    // currentSlotState are made only when the state is not null.
                    boolean showPremium = premiumState != null && !premiumState.isUserPremium() && holder.currentSlotState.canOfferPremium() && holder.currentSlotState.isPremiumAvailable() && !day.hasRestrictions();
                    binding.premiumBanner.setVisibility(showPremium ? 0 : 8);
                }
            });
            this.upsellAdapter = new CartUpsellAdapter(upsellProvider, cartListener, 3);
            // The preselected adapter shares selectedSlotLiveData with this holder, so a selection
            // made in the list is read by showSelectedSlot.
            this.preselectedAdapter = new PreselectedSlotAdapter(this.selectedSlotLiveData, new TimeSlotClickListener(this));
            // Only three announcement events have effects: a text link raises
            // onAnnouncementAction, a button link raises onAnnouncementDismiss, and a viewed
            // announcement is reported to the view model by its id. Plain clicks are ignored.
            this.announcementAdapter = new AnnouncementAdapter(new AnnouncementView.AnnouncementActionListener() {
                @Override
                public void onAnnouncementClicked(Announcement announcement) {
                }

                @Override
                public void onTextLinkClicked(String deeplink) {
                    listener.onAnnouncementAction(deeplink);
                }

                @Override
                public void onAnnouncementViewed(View view2, Announcement announcement) {
                    // Viewed events can carry a null announcement; these are skipped so that getId
                    // is never called on null.
                    if (announcement != null) {
                        long id = announcement.getId();
                        orderReviewViewModel.markAnnouncementViewed(id);
                    }
                }

                @Override
                public void onButtonLinkClicked(String deeplink) {
                    listener.onAnnouncementDismiss(deeplink);
                }
            });
            expressSlotRoot.setOnClickListener(new ExpressSlotClickListener(this));
            showNextDay.setOnClickListener(new ClickHandler(this, 1));
            upsellRecycler.addItemDecoration(new DividerDecoration(root.getContext(), 0, R.dimen.cart_upsell_item_spacing));
            upsellRecycler.setAdapter(this.upsellAdapter);
            simpleCheckoutRecycler.setAdapter(this.preselectedAdapter);
            simpleCheckoutRecycler.addItemDecoration(new DividerDecoration(getContext(), 1, R.dimen.announcements_spacing));
            announcementsList.setAdapter(this.announcementAdapter);
            announcementsList.addItemDecoration(new DividerDecoration(getContext(), 1, R.dimen.announcements_spacing));
            RestrictionAdapter restrictionAdapter = new RestrictionAdapter(deliveryTimeListener);
            this.restrictionAdapter = restrictionAdapter;
            restrictionsList.setAdapter(restrictionAdapter);
            // The banner model is read, given the click handler and set again, so the banner picks
            // up the changed model.
            PremiumBannerView.PremiumBannerModel model = premiumBanner.getModel();
            model.setOnButtonClickListener(new DismissAction(this));
            premiumBanner.setModel(model);
        }

        @Override
        public void onAttached(View v) {
            // A new container is created on each attach because onDetached disposes the previous
            // one, and a disposed container cannot be reused.
            this.slotLoadingJob = new io.reactivex.disposables.CompositeDisposable();
            this.slotsLiveData.observeForever(this.slotsObserver);
            this.slotsFlow.observeForever(this.slotsSubscriber);
        }

        @Override
        public void onDetached(View v) {
            this.slotsLiveData.removeObserver(this.slotsObserver);
            this.slotsFlow.removeObserver(this.slotsSubscriber);
            io.reactivex.disposables.CompositeDisposable compositeDisposable = this.slotLoadingJob;
            if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
                // Disposing only when the container is present and not yet disposed keeps a second
                // detach, or a detach without an attach, from failing.
                this.slotLoadingJob.dispose();
            }
            this.slotLoadingJob = null;
        }

        /**
         * The express slot is checked only when both it and the selection exist and their ids are
         * equal. The ids are boxed and compared with Objects.equals, so the comparison is by
         * value.
         */
        public final void showSelectedSlot(SelectedTimeSlot slot) {
            TimeSlot pickupPoint = (TimeSlot) ((CheckableConstraintLayout) this.binding.expressSlot.divider).getTag();
            ((CheckableConstraintLayout) this.binding.expressSlot.divider).setChecked(pickupPoint != null && slot != null && Objects.equals(Long.valueOf(pickupPoint.getId()), Long.valueOf(slot.getId())));
        }

        public final void showDays(List<SlotDay> days, boolean keepSelection) {
            // The previously selected tab's data is read before removeAllTabs, so DaySlotsAction
            // can reselect the same day when keepSelection is set.
            int iSelectedTabPosition = this.binding.deliveryDayTabs.getSelectedTabPosition();
            boolean fixedMode = true;
            TabLayout.Tab selectedTabRef = iSelectedTabPosition >= 0 ? this.binding.deliveryDayTabs.getTabAt(iSelectedTabPosition) : null;
            DayTabData selectedTab = selectedTabRef != null ? (DayTabData) selectedTabRef.getTag() : null;
            // Mode 1 is TabLayout's fixed mode and 0 its scrollable mode: 4 days fit as fixed
            // tabs, while 5 or more days become scrollable. A null or empty list stays fixed, and
            // the tab row is also hidden.
            if (!CollectionUtils.isNullOrEmpty(days) && days.size() >= 5) {
                fixedMode = false;
            }
            this.binding.deliveryDayTabs.setTabMode(fixedMode ? 1 : 0);
            this.binding.deliveryDayTabs.setVisibility(CollectionUtils.isNullOrEmpty(days) ? 8 : 0);
            this.binding.deliveryDayTabs.removeAllTabs();

            // Iterate through days
            CollectionUtils.forEach(days, new DaySlotsAction(this, keepSelection, selectedTab));

            // Computed after the tabs are rebuilt. With no tabs, the selected position is −1 and
            // the tab count minus one is also −1, so the button is disabled.
            this.binding.showNextDay.setEnabled(this.binding.deliveryDayTabs.getSelectedTabPosition() != this.binding.deliveryDayTabs.getTabCount() - 1);
        }

        /**
         * The slot is stored as the view tag, which the tab listener and showSelectedSlot read
         * later; a null slot clears the tag and hides the view.
         */
        public final void showExpressSlot(ExpressTimeSlot expressTimeSlot) {
            boolean enabled = expressTimeSlot != null && !expressTimeSlot.isDisabled();
            ((CheckableConstraintLayout) this.binding.expressSlot.divider).setTag(expressTimeSlot);
            ((CheckableConstraintLayout) this.binding.expressSlot.divider).setVisibility(expressTimeSlot != null && this.binding.deliveryDayTabs.getSelectedTabPosition() == 0 ? 0 : 8);
            TextView textView = this.binding.expressSlot.title;
            Context context = getContext();
            Object[] formatArgs = new Object[1];
            // The format argument is the lowercased delivery message, an empty string when that
            // message is empty, and null when there is no slot. In the null case getString is not
            // called, because the title is then set to null.
            formatArgs[0] = expressTimeSlot != null ? android.text.TextUtils.isEmpty(expressTimeSlot.getDeliveryMessage()) ? "" : expressTimeSlot.getDeliveryMessage().toLowerCase() : null;
            textView.setText(expressTimeSlot != null ? context.getString(R.string.order_delivery_time_express_slot, formatArgs) : null);
            this.binding.expressSlot.subtitle.setText(expressTimeSlot != null ? s_2.w(!android.text.TextUtils.isEmpty(expressTimeSlot.getUsualDelivery()) ? getContext().getString(R.string.order_express_slot_usual_delivery_time, expressTimeSlot.getUsualDelivery()) : "") : null);
            TextView subtitle = this.binding.expressSlot.subtitle;
            // The subtitle is hidden whenever the line above left it empty, which covers both a
            // missing slot and a slot without a usual delivery time.
            subtitle.setVisibility(android.text.TextUtils.isEmpty(this.binding.expressSlot.subtitle.getText()) ? 8 : 0);
            ((CheckableMaterialButton) this.binding.expressSlot.price).setText(expressTimeSlot != null && enabled ? CurrencyFormatter.formatPrice(expressTimeSlot.getPrice().getAmount(), expressTimeSlot.getPrice().getCurrency()) : null);
            ((CheckableConstraintLayout) this.binding.expressSlot.divider).setEnabled(enabled);
            ((CheckableMaterialButton) this.binding.expressSlot.price).setIcon(enabled ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), R.drawable.ic_disabled));
            // The checked state is recomputed from the current selection, so replacing the express
            // slot cannot leave a stale checkmark.
            showSelectedSlot(this.selectedSlotLiveData.getValue());
        }
    }

    /**
     * State shared by the expanded editor: the selected slot, the last OrderOptionsState the tab
     * listener reads, and two LiveData streams built from the view model.
     */
    public static abstract class DeliveryTimeHolderBase extends ExpandedSectionBase {
        public final MutableLiveData<SelectedTimeSlot> selectedSlotLiveData;
        public OrderOptionsState currentSlotState;
        public final LiveData slotsLiveData;
        public final LiveData slotsFlow;
        /**
         * Kept so that DeliveryTimeHolder can remove it from the view model's disposables when it
         * drops the expanded holder.
         */
        final io.reactivex.disposables.Disposable orderResultDisposable;

        public DeliveryTimeHolderBase(View view, OrderReviewViewModel orderReviewViewModel) {
            super(view, orderReviewViewModel);
            // The order result subscription is added to the view model's disposables and is
            // removed from them when the section drops this holder.
            this.orderResultDisposable = orderReviewViewModel.observeOrderResult().subscribe();
            orderReviewViewModel.getDisposables().add(this.orderResultDisposable);
            // LiveDataReactiveStreams subscribes to the publisher only while the LiveData has
            // active observers. BackpressureStrategy.LATEST keeps only the newest order result
            // when results arrive faster than they are delivered.
            this.slotsLiveData = LiveDataReactiveStreams.fromPublisher(orderReviewViewModel.getOrderResultSubject().toFlowable(io.reactivex.BackpressureStrategy.LATEST));
            io.reactivex.Flowable checkoutUpsell = orderReviewViewModel.getCheckoutUpsell();
            // Same bridging for the checkout upsell stream; onBackpressureLatest likewise keeps
            // only the newest item.
            this.slotsFlow = LiveDataReactiveStreams.fromPublisher(checkoutUpsell.onBackpressureLatest());
            // Starts empty and is shared with PreselectedSlotAdapter; showExpressSlot reads its
            // current value.
            this.selectedSlotLiveData = new MutableLiveData<>();
        }

    }

    public DeliveryTimeHolder(ConstraintLayout constraintLayout, OrderReviewViewModel orderReviewViewModel, OrderReviewFragment.DeliveryTimeCallbacks deliveryTimeListener, UpsellProvider upsellProvider, OrderReviewFragment.UpsellCallbacks cartListener) {
        super(constraintLayout, OrderSection.DeliveryTime, orderReviewViewModel);
        DeliveryTimeSectionBinding deliveryTimeSectionBindingBind = DeliveryTimeSectionBinding.bind(constraintLayout);
        this.binding = deliveryTimeSectionBindingBind;
        this.cartAdapter = upsellProvider;
        this.upsellListener = cartListener;
        this.listener = deliveryTimeListener;
        // The section starts in View mode, the collapsed card.
        setMode(ViewMode.View);
    }

    @Override
    public final void onModeChanged(ViewMode viewMode) {
        View view;
        if (viewMode == ViewMode.View) {
            if (this.collapsedHolder == null) {
                View viewInflate = LayoutInflater.from(getContext()).inflate(R.layout.component_order_delivery_time_collapsed, (FrameLayout) this.binding.header, false);
                this.collapsedHolder = new CollapsedDeliveryTimeHolder(viewInflate, this.viewModel, this.listener);
                view = viewInflate;
            } else {
                CollapsedDeliveryTimeHolder collapsedDeliveryTimeHolder = this.collapsedHolder;
                view = (View) collapsedDeliveryTimeHolder.itemView;
            }
            if (this.expandedHolder != null) {
                // The expanded holder's order result subscription is removed from the view model's
                // disposables before the holder is dropped, so the next switch to Edit builds a
                // new holder with its own subscription.
                this.viewModel.getDisposables().remove(this.expandedHolder.orderResultDisposable);
                this.expandedHolder = null;
            }
        } else if (viewMode == ViewMode.Edit) {
            if (this.expandedHolder == null) {
                View viewInflate2 = LayoutInflater.from(getContext()).inflate(R.layout.component_order_delivery_time_expanded, (FrameLayout) this.binding.header, false);
                this.expandedHolder = new ExpandedDeliveryTimeHolder(viewInflate2, this.viewModel, this.listener, this.cartAdapter, this.upsellListener);
                view = viewInflate2;
            } else {
                ExpandedDeliveryTimeHolder expandedDeliveryTimeHolder = this.expandedHolder;
                view = (View) expandedDeliveryTimeHolder.itemView;
            }
        } else {
            view = null;
        }
        ((FrameLayout) this.binding.header).removeAllViews();
        ((FrameLayout) this.binding.header).addView(view);
    }
}
