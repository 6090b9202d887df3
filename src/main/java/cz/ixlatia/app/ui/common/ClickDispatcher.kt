/*
 * Routes a click to one of twelve actions, chosen by the index given at construction, and casts
 * the stored target to the type that action expects. Each branch reads state from its target, such
 * as a banner's link, a dialog's arguments or a view model's form state. It then calls that
 * target's listeners, view model or dialogs. The cast happens at click time, so pairing an index
 * with a target of the wrong type throws ClassCastException only when the view is tapped. Indices
 * 0 through 10 each have their own branch, and every other value, negatives included, takes the
 * membership branch.
 */
package cz.ixlatia.app.ui.common

import app.analytics.AnalyticsTracker
import app.analytics.PremiumEventType
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.core.n_2
import androidx.compose.foundation.layout.t1_2
import androidx.core.content.ContextCompat
import com.google.android.play.core.assetpacks.x0_2
import com.sezamo.app.R
import cz.ixlatia.app.ui.components.premium.PremiumBannerView
import cz.ixlatia.app.ui.order.TipsAdapter
import cz.ixlatia.app.ui.pickup.detail.PickupPlaceFragment
import cz.ixlatia.app.ui.profile.UserProfileOthersViewHolder
import cz.ixlatia.app.ui.profile.mealVouchers.GenericResultDialogFragment
import cz.ixlatia.app.ui.shoppinglists.routines.ClearDayClickListener
import cz.ixlatia.app.ui.shoppinglists.routines.PelleVikBottomSheetDialog
import cz.ixlatia.app.ui.tutorial.TutorialBottomSheetDialog
import cz.ixlatia.app.utils.setResultAndPopWith
import cz.ixlatia.baby_club.ui.fragment.BabyClubRegistrationFragment
import cz.ixlatia.chef.ui.recipedetail.RecipeDetailAdapter
import cz.ixlatia.domain.model.ChildType
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.ds.components.dropdown.DropdownView
import cz.ixlatia.premium.ui.fragment.MembershipFragment
import cz.ixlatia.tracking.TrackingEventLogger
import app.dropdown.DropdownPopup
import app.dropdown.DropdownViewBinder
import java.util.Calendar
import membership.MembershipModel
import result.ResultKey

/** Shared click listener; [caseIndex] selects which action runs on [target]. */
class ClickDispatcher(
    private val target: Any,
    private val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val banner = target as PromotionBanner
                // The CLICK event is logged before routing, so it is recorded whichever way the
                // link then goes.
                TrackingEventLogger.track(banner.toMonetizationEvent(MonetizationEvent.Type.CLICK), false)
                val link = banner.link
                if (link.startsWith("http") || link.startsWith("www")) {
                    x0_2.h0(banner.root.context, link)
                } else {
                    banner.listener.onBannerClickListener(link, banner.analyticsId)
                }
            }
            1 -> {
                val banner = target as PremiumBannerView
                val callback = banner.model.onClick
                // If the banner's model has no onClick, the click is ignored; otherwise the
                // clicked view is passed to the callback.
                callback?.invoke(view)
            }
            2 -> {
                val holder = target as TipsAdapter.TipBaseViewHolder
                holder.onItemClick()
            }
            3 -> {
                val fragment = target as PickupPlaceFragment
                fragment.pickupViewModel.bottomSheetState.value = t1_2.s(6)
            }
            4 -> {
                val holder = target as UserProfileOthersViewHolder
                holder.actionsListener.openPdv()
            }
            5 -> {
                val fragment = target as GenericResultDialogFragment
                val res = fragment.args.isSuccess
                fragment.setResultAndPopWith(ResultKey(), res, n_2.E(fragment))
            }
            6 -> {
                val dialog = target as PelleVikBottomSheetDialog
                val day = dialog.args.day
                // For UNDEFINED the sheet just closes. Any other day opens a confirmation dialog
                // whose positive button runs ClearDayClickListener for this sheet.
                if (day == ShoppingListSettingsDayOfWeek.UNDEFINED) {
                    dialog.dismiss()
                } else {
                    val builder = AlertDialog.Builder(dialog.requireContext())
                    builder.setTitle(R.string.shopping_routines_unschedule_warning_title)
                    builder.setMessage(R.string.shopping_routines_unschedule_warning_text)
                    // Cancel has no listener, so pressing it only closes the confirmation dialog.
                    val dialog2 = builder.setPositiveButton(
                        R.string.shopping_routines_button_disable,
                        ClearDayClickListener(dialog),
                    ).setNegativeButton(
                        R.string.bt_cancel,
                        null,
                    ).create()
                    dialog2.show()
                    // AlertDialog creates its buttons only when it is shown, so the positive
                    // button is fetched and recoloured after show().
                    val positiveButton = dialog2.getButton(DialogInterface.BUTTON_POSITIVE)
                    positiveButton.setTextColor(
                        ContextCompat.getColor(positiveButton.context, R.color.ds_red_60),
                    )
                    dialog2.getButton(DialogInterface.BUTTON_NEGATIVE)
                }
            }
            7 -> {
                val dialog = target as TutorialBottomSheetDialog
                dialog.dismiss()
            }
            8 -> {
                val fragment = target as BabyClubRegistrationFragment
                val calendar = Calendar.getInstance()
                val state = fragment.viewModel.formStateLiveData.value
                // With no form state yet, the click does nothing.
                if (state != null) {
                    val child = state.screenData.childType
                    // A born child's date lies within the last 12 years, an expected one within the next 9 months
                    val minMax = if (child == ChildType.TYPE_BORN) {
                        // Each bound is its own Calendar instance, so shifting one does not move
                        // the other.
                        val min = Calendar.getInstance()
                        min.add(Calendar.YEAR, -12)
                        Pair(min, Calendar.getInstance())
                    } else {
                        val max = Calendar.getInstance()
                        max.add(Calendar.MONTH, 9)
                        Pair(Calendar.getInstance(), max)
                    }
                    val ctx = fragment.requireContext()
                    // The picker opens on today's date, since Calendar fields 1, 2 and 5 are YEAR,
                    // MONTH and DAY_OF_MONTH. The fragment itself is the listener that receives
                    // the chosen date.
                    val dialog = DatePickerDialog(
                        ctx,
                        R.style.my_dialog_theme,
                        fragment,
                        calendar.get(1),
                        calendar.get(2),
                        calendar.get(5),
                    )
                    // Both limits are computed in milliseconds at click time, so the allowed
                    // window moves with the current date.
                    dialog.datePicker.setMinDate(minMax.first.timeInMillis)
                    dialog.datePicker.setMaxDate(minMax.second.timeInMillis)
                    dialog.show()
                }
            }
            9 -> {
                val adapter = target as RecipeDetailAdapter
                adapter.productListener.onAddIngredientsToCartClicked()
            }
            10 -> {
                val view2 = target as DropdownView
                // The popup is anchored to the clicked view and lists the dropdown's items, with a
                // DropdownViewBinder built on the dropdown view.
                DropdownPopup(
                    view2.context,
                    view,
                    view2.items,
                    DropdownViewBinder(view2),
                ).also {
                    // The popup is stored on the dropdown view before show(), so the view holds a
                    // reference to the popup that is open.
                    view2.popupWindow = it
                }.show()
            }
            else -> {
                val fragment = target as MembershipFragment
                // A missing selection counts as NONE. MONTHLY, NONE and any model other than
                // YEARLY log MONTHLY_PREMIUM, so only a YEARLY selection logs YEARLY_PREMIUM.
                val event = when (fragment.viewModel.membership.selected() ?: MembershipModel.NONE) {
                    MembershipModel.MONTHLY -> PremiumEventType.MONTHLY_PREMIUM
                    MembershipModel.YEARLY -> PremiumEventType.YEARLY_PREMIUM
                    else -> PremiumEventType.MONTHLY_PREMIUM
                }
                // The payment-info event is logged before the fragment starts observing payment
                // methods.
                AnalyticsTracker.trackPremiumAddPaymentInfo(event)
                fragment.observePaymentMethods()
            }
        }
    }
}
