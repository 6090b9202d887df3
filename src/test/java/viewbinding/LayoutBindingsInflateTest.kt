/*
 * Runs under Robolectric, inflates several layouts through their generated view bindings, and
 * checks with assertSame that each binding field is the same view the inflated tree returns for
 * the matching id. All three tests share one inflater and build their own throwaway parents, so no
 * state passes between them. A layout with no binding in use is inflated by resource id, and its
 * views are checked by type instead.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.ui.binding4.ExpressSlotBinding
import app.ui.binding4.FragmentPickupListBinding
import app.ui.binding4.HourSlotBinding
import app.ui.binding4.TimeslotRestrictionBinding
import bindings.IncludeOrderDeliveryTimeTooltipBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import com.sezamo.app.databinding.ScreenOrderReviewBinding
import cz.ixlatia.app.ui.components.premium.PremiumBannerView
import cz.ixlatia.ds.components.order.ShippingThresholdView
import databinding.ComponentCartBannerBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Layouts that their bindings name inflate through those bindings and hold the views they read. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsInflateTest {

    /**
     * The application context is wrapped in a Material Components theme because Material widgets
     * read attributes of that theme when they are created and can throw without them.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
    )

    @Test
    fun cartBannerPickupListAndAddressFailureBindTheirViews() {
        // Passing a parent with attachToParent false gives the root layout params from that parent
        // without adding the root to it, as a list or container would.
        val banner = ComponentCartBannerBinding.inflate(inflater, FrameLayout(inflater.context), false)
        assertSame(banner.root.findViewById<View>(R.id.categoryName), banner.categoryName)
        assertSame(banner.root.findViewById<View>(R.id.productRemove), banner.productRemove)
        assertSame(banner.root.findViewById<View>(R.id.container), banner.container)

        val pickup = FragmentPickupListBinding.inflate(inflater)
        assertSame(pickup.root.findViewById<View>(R.id.showOnlyPublicToggle), pickup.showOnlyPublicToggle)
        assertSame(pickup.root.findViewById<View>(R.id.recyclerView), pickup.recyclerView)

        val failed = SetupAddressFailedBinding.inflate(inflater)
        assertSame(failed.root.findViewById<View>(R.id.address), failed.address)
    }

    @Test
    fun timeSlotRowsInflateAndBindTheirViews() {
        val list = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

        val hour = HourSlotBinding.inflate(inflater, list, false)
        // The id and the field name differ here: the view with id hourValue is exposed as
        // groupLabel.
        assertSame(hour.root.findViewById<View>(R.id.hourValue), hour.groupLabel)
        assertSame(hour.root.findViewById<View>(R.id.timeSlotsList), hour.timeSlotsList)
        // Views of included layouts sit in the same tree, so the root's findViewById reaches them,
        // and the nested bindings hourSlot and badges must hold those same objects.
        assertSame(hour.root.findViewById<View>(R.id.hourSlot), hour.hourSlot.slotButton)
        assertSame(hour.root.findViewById<View>(R.id.hourSlotPrice), hour.hourSlot.priceButton)
        assertSame(hour.root.findViewById<View>(R.id.hourSlotPricePremium), hour.hourSlot.premiumPriceButton)
        assertSame(hour.root.findViewById<View>(R.id.badgeReserved), hour.badges.badgeReserved)

        val express = ExpressSlotBinding.inflate(inflater, list, false)
        assertSame(express.root.findViewById<View>(R.id.expressSlotPrice), express.expressSlotPrice)
        // reservationBadges is nullable, so the !! fails the test with a NullPointerException if
        // this layout lacks the included badges.
        assertSame(express.root.findViewById<View>(R.id.timeSlotReservationBadges), express.reservationBadges!!.root)

        val restriction = TimeslotRestrictionBinding.inflate(inflater, list, false)
        assertSame(restriction.root.findViewById<View>(R.id.restrictionsTitle), restriction.message)

        // The pickup point's row is the checkable card the slot lists bind as DateRangeItemBinding.
        val pickupPoint = PickupPointSlotItemBinding.bind(
            inflater.inflate(R.layout.list_item_time_slot_pickup_point, list, false),
        )
        // bind takes a view that is already inflated; here the id since is exposed as the field
        // date.
        assertSame(pickupPoint.root.findViewById<View>(R.id.since), pickupPoint.date)
        assertSame(pickupPoint.root.findViewById<View>(R.id.till), pickupPoint.till)
        // The card is the layout's root itself, so both references must be one object.
        assertSame(pickupPoint.root, pickupPoint.card)
    }

    @Test
    fun orderReviewIncludesBindTheViewsTheirObserversRead() {
        val review = ScreenOrderReviewBinding.inflate(inflater, FrameLayout(inflater.context), false)
        // Included sections are reached through their own bindings, such as
        // paymentInfoSection.infoBoxContainer and actions.switchView.
        assertSame(review.root.findViewById<View>(R.id.paymentInfoSection), review.paymentInfoSection.infoBoxContainer)
        assertSame(review.root.findViewById<View>(R.id.switchView), review.actions.switchView)

        // The delivery-time editor holds the premium banner (no button text set) and the shipping threshold.
        val editor = inflater.inflate(R.layout.component_order_delivery_time_expanded, FrameLayout(inflater.context), false)
        // This layout is inflated without a binding, so the !! turns a missing thresholdView into
        // a NullPointerException, and the checks below test view types rather than identities.
        val threshold = editor.findViewById<ShippingThresholdView>(R.id.thresholdView)!!
        assertTrue(threshold.findViewById<View>(R.id.firstItem) is ImageView)
        assertTrue(threshold.findViewById<View>(R.id.maxItem) is ImageView)
        assertTrue(editor.findViewById<View>(R.id.premiumBanner) is PremiumBannerView)

        val tooltip = IncludeOrderDeliveryTimeTooltipBinding.inflate(inflater, FrameLayout(inflater.context), false)
        assertSame(tooltip.root.findViewById<View>(R.id.containerView), tooltip.containerView)
    }
}
