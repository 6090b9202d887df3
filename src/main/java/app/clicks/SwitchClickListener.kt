/*
 * Maps actionId to one of thirteen click handlers, casting target to the type that id expects. Ids
 * 0 through 11 are explicit and any other value reaches MembershipTextBinder's more-info callback.
 * Several branches navigate, either through b_2.g with navController(), through a deep link looked
 * up by number, or through the target's own confirm and payment-selection methods. Id 7 reads the
 * place selected in mapViewModel and does nothing when none is selected. Ids 4 and 11 dereference
 * the clicked view with !!, but only when their optional callback is present.
 */
package app.clicks

import android.support.v4.media.b_2
import android.view.View
import androidx.media3.ui.c_2
import cardusage.CardUsage
import com.sezamo.app.R
import cz.ixlatia.app.ui.address.SetupAddressFailedFragment
import cz.ixlatia.app.ui.cart.CartFragment
import cz.ixlatia.app.ui.common.UserDeliveryInfoView
import cz.ixlatia.app.ui.components.premium.PremiumBannerView
import cz.ixlatia.app.ui.map.model.PickupPlace
import cz.ixlatia.app.ui.order.OrderAdapter
import cz.ixlatia.app.ui.order.OrderReviewFragment
import cz.ixlatia.app.ui.pickup.detail.PickupFragment
import cz.ixlatia.app.ui.profile.HelpActionsViewHolder
import cz.ixlatia.app.ui.profile.cardList.DeleteCardDialogFragment
import cz.ixlatia.baby_club.ui.fragment.BabyClubRegistrationFragment
import cz.ixlatia.domain.model.ChildSex
import cz.ixlatia.ds.components.announcement.AnnouncementView
import cz.ixlatia.premium.ui.binder.MembershipTextBinder
import deeplinks.DeepLinks
import paymentoptions.PaymentOption

/** Click listener that runs the action selected by [actionId] on [target]. */
class SwitchClickListener(
    val target: Any?,
    val actionId: Int
) : View.OnClickListener {

    @Suppress("NAME_SHADOWING")
    override fun onClick(view: View?) {
        when (actionId) {
            1 -> {
                (target as SetupAddressFailedFragment).run {
                    // The controller and destination id are passed, and both trailing arguments
                    // are null.
                    b_2.g(navController(), R.id.toSelectDeliveryPoint, null, null)
                }
            }
            0 -> {
                (target as c_2.f_2).run {
                    // The value from d() picks the branch: 0 passes j and the anchor C to e, 1
                    // passes l and the anchor, and any other value only calls n.dismiss().
                    val position = d()
                    val controlView = `this$0`
                    val anchor = controlView.C
                    when (position) {
                        0 -> {
                            // For values 0 and 1 the anchor must be non-null, or !! throws
                            // NullPointerException; the dismiss branch never reads it.
                            controlView.e(controlView.j, anchor!!)
                        }
                        1 -> {
                            controlView.e(controlView.l, anchor!!)
                        }
                        else -> {
                            controlView.n.dismiss()
                        }
                    }
                }
            }
            2 -> {
                (target as CartFragment).apply {
                    // If find returns null or the link has no uri, nothing is opened.
                    DeepLinks.find(14, emptyList())?.uri?.let {
                        openDeepLink(true, it)
                    }
                }
                Unit
            }
            3 -> {
                (target as UserDeliveryInfoView).run {
                    // onDeliveryClick is not optional here and is invoked unconditionally.
                    binder.onDeliveryClick.invoke()
                }
            }
            4 -> {
                (target as PremiumBannerView).run {
                    // With a null onDetailClick the safe call skips evaluating view!!, so a null
                    // view throws only when a callback is set.
                    binding.onDetailClick?.invoke(view!!)
                }
            }
            5 -> {
                (target as OrderAdapter.ItemHolder).listener?.onClick()
            }
            6 -> {
                (target as OrderReviewFragment).run {
                    // The view model already holds USED while onPaymentOptionSelected runs,
                    // because it is set first.
                    orderViewModel.paymentMethod = CardUsage.USED
                    onPaymentOptionSelected(PaymentOption.ONE_CLICK_CARD)
                }
            }
            7 ->
                (target as PickupFragment).run {
                    // A null value passes the nullable cast and leads to no action; any value that
                    // is not a PickupPlace throws ClassCastException.
                    val place = mapViewModel.selectedPlace.value as PickupPlace?
                    if (place != null) {
                        // Private places open the private pickup point screen, and other places
                        // are confirmed directly.
                        if (place.isPrivate) {
                            b_2.g(navController(), R.id.toPickupPointPrivate, null, null)
                        } else {
                            onConfirm()
                        }
                    }
                }
            8 -> {
                (target as HelpActionsViewHolder).run {
                    // A null complaint yields a null name, which orEmpty turns into an empty
                    // string.
                    listener.onHelpClick(complaint?.name.orEmpty())
                }
            }
            9 -> {
                (target as DeleteCardDialogFragment).dismiss()
            }
            10 -> {
                (target as BabyClubRegistrationFragment).run {
                    viewModel.setChildSex(ChildSex.SEX_UNKNOWN)
                }
            }
            11 -> {
                (target as AnnouncementView).run {
                    // As in branch 4, view!! is evaluated only when binder is non-null.
                    binder?.onAnnouncementClick(view!!, announcement)
                }
            }
            else -> {
                (target as MembershipTextBinder).binder.onMoreInfoClicked()
            }
        }
    }
}
