/*
 * One click listener class serves many screens: the integer kind picks a branch, and target is
 * cast to the type that branch expects. The two must therefore be passed as a matching pair, or
 * the cast throws ClassCastException. Each branch forwards the click to a member of its target,
 * such as navigating, opening a link, invoking a listener, starting a payment, requesting map
 * permissions or emitting a detail event. Any kind other than 0 to 9 falls through to the premium
 * branch.
 */
package cz.ixlatia.app.ui.address

import android.view.View
import com.sezamo.app.R
import cz.ixlatia.app.ui.cart.CartFragment
import cz.ixlatia.app.ui.common.TimeSlotDeliveryInfoView
import cz.ixlatia.app.ui.components.premium.PremiumBannerView
import cz.ixlatia.app.ui.homepage.HomepageSectionViewHolder
import cz.ixlatia.app.ui.order.OrderReviewFragment
import cz.ixlatia.app.ui.pickup.detail.PickupFragment
import cz.ixlatia.app.ui.pickup.map.MapPermissionCallback
import cz.ixlatia.app.ui.pickup.map.PickupMapFragment
import cz.ixlatia.app.ui.profile.ProfileItemViewHolder
import cz.ixlatia.common.PermissionRequests
import cz.ixlatia.premium.ui.binder.PremiumBinder
import detailevents.DetailItemEvent
import details.DetailScreen
import links.Links
import listitems.ListItemViewHolder
import paymentmethod.PaymentMethodType
import paymentstate.OneClickUsage

/**
 * target is typed Any; its real type is fixed only by the kind it is paired with.
 */
class DispatchingClickListener(
     val target: Any,
     val kind: Int,
) : View.OnClickListener {


    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as SetupAddressFailedFragment).requireNavController().v(R.id.setupAddress, false)
            1 -> {
                val fragment = target as CartFragment
                // If no link is created or it has no uri, the click does nothing.
                val uri = Links.create(9, emptyList())?.uri
                if (uri != null) {
                    fragment.openLink(true, uri)
                }
            }
            2 -> (target as TimeSlotDeliveryInfoView).model.onInfoClick(view)
            // The banner callback is nullable; with none set, the click is ignored.
            3 -> (target as PremiumBannerView).state.onBannerClick?.invoke(view)
            4 -> (target as HomepageSectionViewHolder).sectionListener.onSectionClicked()
            5 -> {
                val fragment = target as OrderReviewFragment
                // One-click usage is marked on the view model before startPayment runs, so the
                // flag is already set during payment start.
                fragment.viewModel.oneClickUsage = OneClickUsage.USED
                fragment.startPayment(PaymentMethodType.ONE_CLICK_GOOGLE_PAY)
            }
            6 -> {
                val fragment = target as PickupFragment
                // Permissions are requested only when the child map fragment exists and is a
                // PickupMapFragment.
                val mapFragment = fragment.childFragmentManager.findFragmentById(R.id.mapFragment) as? PickupMapFragment
                if (mapFragment != null) {
                    val callback = MapPermissionCallback(mapFragment)
                    PermissionRequests.request(mapFragment.permissionRequest, mapFragment, callback, mapFragment.requiredPermissions)
                }
            }
            7 -> {
                val holder = target as ProfileItemViewHolder
                val label = holder.item?.label()
                // A missing item or label is passed on as an empty string.
                holder.itemListener.onLabelClicked(label ?: "")
            }
            8 -> (target as ListItemViewHolder).clickListener.onClicked()
            9 -> {
                val screen = target as DetailScreen
                val item = screen.selectedItem
                // No event is sent without a selection; otherwise the item's id and the item
                // itself are sent, with the two middle arguments null.
                if (item != null) {
                    screen.eventHandler.handle(DetailItemEvent(item.id, null, null, item))
                }
            }
            else -> (target as PremiumBinder).premiumListener.onPremiumClicked()
        }
    }
}
