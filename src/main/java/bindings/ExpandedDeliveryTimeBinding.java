/*
 * Gathers the delivery-time editor's views, the nested bindings of its included parts, and alias
 * fields for the same objects. The constructor stores each view it receives, passes the day tabs
 * to the DeliveryTimeBinding base, copies several views into the alias fields, and searches the
 * root for the views it is not given. The two field sets stay in step because each alias is
 * assigned from the same constructor argument, never separately.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.sezamo.app.R;

import app.ui.binding4.ExpressSlotBinding;
import cz.ixlatia.app.ui.components.premium.PremiumBannerView;
import cz.ixlatia.ds.components.order.ShippingThresholdView;
import layouts.RestrictionsBinding;
import viewbinding.DeliveryTimeBinding;

/**
 * Binding for the delivery-time editor of the order review (component_order_delivery_time_expanded).
 * DeliveryTimeHolder looks its views up and builds it. The review's observers read some views under
 * other names (title, upsell, tabLayout, list, threshold, announcements, express) and a few more
 * that are looked up here (others, preselectedSlots, card, the tooltip include).
 */
public final class ExpandedDeliveryTimeBinding extends DeliveryTimeBinding {
    public final ConstraintLayout rootView;
    public final AdvantagesBinding advantages;
    public final RecyclerView announcementsList;
    public final TabLayout deliveryDayTabs;
    public final EcoSlotBinding ecoSlot;
    public final ExpressSlotBinding expressSlot;
    public final RecyclerView hourSlotsList;
    public final PremiumBannerView premiumBanner;
    public final RestrictionsBinding restrictions;
    public final MaterialButton showNextDay;
    public final RecyclerView simpleCheckoutRecycler;
    public final ShippingThresholdView thresholdView;
    public final RecyclerView upsellRecycler;
    public final AppCompatTextView upsellTitle;
    public final ConstraintLayout upsellWrapper;

    public final AppCompatTextView title;
    public final ConstraintLayout upsell;
    public final RecyclerView list;
    public final ShippingThresholdView threshold;
    public final RecyclerView announcements;
    public final View express;
    public final View others;
    public final View preselectedSlots;
    public final ViewBinding card;
    public final IncludeOrderDeliveryTimeTooltipBinding tooltip;

    public ExpandedDeliveryTimeBinding(ConstraintLayout rootView, AdvantagesBinding advantages,
            RecyclerView announcementsList, TabLayout deliveryDayTabs, EcoSlotBinding ecoSlot,
            ExpressSlotBinding expressSlot, RecyclerView hourSlotsList, PremiumBannerView premiumBanner,
            RestrictionsBinding restrictions, MaterialButton showNextDay, RecyclerView simpleCheckoutRecycler,
            ShippingThresholdView thresholdView, RecyclerView upsellRecycler, AppCompatTextView upsellTitle,
            ConstraintLayout upsellWrapper) {
        // The day tabs go to the DeliveryTimeBinding constructor first, because Java requires the
        // super call before any field is assigned.
        super(deliveryDayTabs);
        this.rootView = rootView;
        this.advantages = advantages;
        this.announcementsList = announcementsList;
        this.deliveryDayTabs = deliveryDayTabs;
        this.ecoSlot = ecoSlot;
        this.expressSlot = expressSlot;
        this.hourSlotsList = hourSlotsList;
        this.premiumBanner = premiumBanner;
        this.restrictions = restrictions;
        this.showNextDay = showNextDay;
        this.simpleCheckoutRecycler = simpleCheckoutRecycler;
        this.thresholdView = thresholdView;
        this.upsellRecycler = upsellRecycler;
        this.upsellTitle = upsellTitle;
        this.upsellWrapper = upsellWrapper;
        // Each alias points at the same object as its long-named field, so a change made through
        // title shows on upsellTitle, and the same holds for the other pairs.
        this.title = upsellTitle;
        this.upsell = upsellWrapper;
        this.list = hourSlotsList;
        this.threshold = thresholdView;
        this.announcements = announcementsList;
        // express is the root view of the express slot include, not the include's binding.
        this.express = expressSlot.getRoot();
        // findViewById returns null when the root has no descendant with that id, so others and
        // preselectedSlots may be null.
        this.others = rootView.findViewById(R.id.others);
        this.preselectedSlots = rootView.findViewById(R.id.preselectedSlots);
        View cardView = rootView.findViewById(R.id.card);
        // ViewBinding's one abstract method is getRoot, so a lambda that returns the card view
        // found once above serves as a binding for it.
        this.card = () -> cardView;
        // When no tooltip view is found, the nested bind receives null and throws
        // NullPointerException with the message rootView, so construction fails.
        this.tooltip = IncludeOrderDeliveryTimeTooltipBinding.bind(rootView.findViewById(R.id.tooltip));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
