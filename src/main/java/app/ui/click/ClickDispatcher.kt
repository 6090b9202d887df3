/*
 * Routes one View click to one of thirteen behaviours, chosen by an integer fixed at construction.
 * Each branch casts the stored target to one screen, binder or listener type and hands the work to
 * it. The work is navigation, analytics, dialogs, coroutine work or an external email activity.
 * Both fields are immutable, so the branch never changes. The target's runtime type must match the
 * id, or the unchecked cast throws ClassCastException.
 */
package app.ui.click

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.animation.core.n_2
import androidx.compose.foundation.layout.u2_2
import com.sezamo.app.R
import cz.ixlatia.app.ui.auth.ActionToForgotten
import cz.ixlatia.app.ui.auth.AuthDashboardFragment
import cz.ixlatia.app.ui.auth.AuthTrackingEvent
import cz.ixlatia.app.ui.auth.RegistrationSuccessBottomDialog
import cz.ixlatia.app.ui.order.OrderPaymentSection
import cz.ixlatia.app.ui.orderrating.OrderRatingFragment
import cz.ixlatia.app.ui.profile.orderHistory.BuyAgainFragment
import cz.ixlatia.app.ui.shoppinglists.ShoppingListFromOrderFragment
import cz.ixlatia.app.ui.shoppinglists.createnew.ShoppingListCreateFromOrderBottomSheetDialog
import cz.ixlatia.app.ui.shoppinglists.createnew.ShoppingListsCreateNewBottomSheetDialog
import cz.ixlatia.app.ui.shoppinglists.vo.ShoppingListItemParcelable
import cz.ixlatia.app.ui.sort.SortBottomSheetDialog
import cz.ixlatia.app.ui.sort.SortSet
import cz.ixlatia.app.ui.sort.SortSetBundler
import cz.ixlatia.app.usecases.AuthScreenNavigator
import cz.ixlatia.app.utils.setResultAndPopWith
import cz.ixlatia.app.vo.AuthScreenState
import cz.ixlatia.chef.model.transactionarguments.RecipesArguments
import cz.ixlatia.chef.ui.filter.ChefFilterFragment
import cz.ixlatia.chef.ui.filter.ToChefRecipesFilterAction
import cz.ixlatia.common.logMessage
import cz.ixlatia.online.vouchers.ui.binder.VoucherBinder
import cz.ixlatia.premium.ui.binder.MembershipTextBinder
import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import filter.FilterViewHolder
import kotlinx.coroutines.launch
import q4.d_2

/**
 * Shared click listener; [clickId] selects which action runs on [target].
 */
class ClickDispatcher(
    private val target: Any,
    private val clickId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The cast happens only when the user taps, so a mismatched target and id is not caught
        // when the listener is built.
        when(clickId) {
            0 -> {
                val fragment = target as ClickHandlerFragment
                fragment.B0().n()
            }
            1 -> {
                val fragment = target as AuthDashboardFragment
                // The forgot-password analytics event is recorded before navigating, in the LOGIN
                // auth state with no extra data.
                AuthScreenNavigator.trackAuthState(
                    AuthScreenState.LOGIN,
                    AuthTrackingEvent.ForgotPassword,
                    null
                )
                fragment.navController.navigate(
                    ActionToForgotten().apply {
                        // Passes the email field's current text to the forgotten-password screen.
                        // If the field is untouched, the value is an empty string, not a missing
                        // argument.
                        arguments.put(
                            "email",
                            fragment.binding.includeLoginInput.loginMail.text.toString()
                        )
                    },
                    d_2.b_2(
                        linkedMapOf<View, String>(
                            fragment.binding.includeLoginInput.loginMailInput to "fp_username_input"
                        )
                    )
                )
            }
            2 -> {
                val fragment = target as RegistrationSuccessBottomDialog
                // The "auth_method" value is null. hashMapOf accepts null values, so the key is
                // still present in the extras.
                AnalyticsTracker.track(
                    AnalyticsEventType.AuthClick,
                    EventExtras(
                        hashMapOf(
                            "label" to "Email_verification",
                            "category" to "Auth",
                            "action" to "button_click",
                            "event_name" to AuthTrackingEvent.EmailProvider.eventName,
                            "auth_method" to null
                        )
                    )
                )
                // If the dialog is detached, context is null and the whole block is skipped, with
                // no toast.
                fragment.context?.run {
                    // runCatching catches any exception from startActivity, such as no activity
                    // matching the email category. The failure is logged and shown as a toast
                    // instead of crashing.
                    kotlin.runCatching {
                        startActivity(
                            Intent(Intent.ACTION_MAIN).apply {
                                addCategory(Intent.CATEGORY_APP_EMAIL)
                                // The assignment replaces any earlier flags on the inner intent
                                // rather than adding to them.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }.run {
                                // The chooser wraps the email intent so the user picks which email
                                // app to open.
                                Intent.createChooser(this, "Select email app")
                            }
                        )
                    }.onFailure {
                        "Unable to find email app, message: ${it.localizedMessage}".logMessage()
                        Toast.makeText(
                            this,
                            R.string.error_email_application_not_found,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            3 ->{
                val fragment = target as FilterViewHolder
                fragment.filterClickListener.onFilterClick()
            }
            4 -> {
                val listener = target as OrderPaymentSection.PaymentListener
                // This is the only branch that forwards the clicked view, so the listener can tell
                // which view fired.
                listener.handleClick(v)
            }
            5 -> {
                val fragment = target as OrderRatingFragment
                // Navigates by destination id and passes the view model's order id as a Long under
                // "orderId", with no options or extras.
                fragment.navController.navigate(
                    R.id.toComplaint,
                    Bundle().apply { putLong("orderId", fragment.viewModel.orderId) },
                    null,
                    null
                )
            }
            6 -> {
                val fragment = target as BuyAgainFragment
                val viewModel = fragment.viewModel
                // Adding to the cart runs in a coroutine launched on the scope that u2_2.l returns
                // for the view model, so onClick returns at once.
                u2_2.l(viewModel).launch {
                    viewModel.addSelectedToCart()
                }
            }
            7 -> {
                val fragment = target as ShoppingListFromOrderFragment
                // Reads one snapshot of the UI state. Items selected after the click are not
                // included.
                val items = fragment.shoppingListsViewModel.uiState.value.items
                val
                        // Keeps only the selected items, reduced to id and amount. For example,
                        // five items with two selected give a two-element array. With none
                        // selected, the dialog still opens with an empty list.
                        selectedItems = items
                    .filter { it.isSelected }
                    .map { ShoppingListItemParcelable(it.id, it.amount) }
                    .toTypedArray()
                ShoppingListCreateFromOrderBottomSheetDialog()
                    .apply {
                        this.arguments = Bundle().apply {
                            putLong("ARGUMENT_ORDER_ID", fragment.navArgs.orderId)
                            // The array is copied into an ArrayList because putParcelableArrayList
                            // only takes an ArrayList.
                            putParcelableArrayList(
                                "ARGUMENT_LIST",
                                ArrayList<ShoppingListItemParcelable>()
                                    .apply { addAll(selectedItems) }
                            )
                        }
                    }
                    .show(
                        fragment.parentFragmentManager,
                        "SIMPLE_SUCCESS_BOTTOM_SHEET"
                    )
            }
            8 -> {
                val f = target as ShoppingListsCreateNewBottomSheetDialog
                f.dismiss()
            }
            9 -> {
                val fragment = target as SortBottomSheetDialog
                // With no sort selected, the return leaves onClick entirely and nothing is
                // delivered.
                val sort = fragment.viewModel.value.selectedSortSubject.value ?: return
                // The result pairs the chosen sort with the view model's current position.
                fragment.setResultAndPopWith(
                    SortSetBundler(),
                    SortSet(sort, fragment.viewModel.value.position),
                    n_2.E(fragment)
                )
            }
            10 -> {
                val fragment = target as ChefFilterFragment
                val action = ToChefRecipesFilterAction(
                    RecipesArguments(
                        fragment.viewModel.value.selectedFilters.value?.values?.toList()
                            ?: emptyList()
                    )
                )
                action.run {
                    fragment.navController.value.navigate(action)
                }
            }
            11 -> {
                val fragment = target as VoucherBinder
                fragment.listener.onVoucherClick()
            }
            else -> {
                // Any id outside 0 to 11, including negative ones, falls through to the membership
                // binder.
                val fragment = target as MembershipTextBinder
                fragment.listener.onMembershipClick()
            }
        }
    }
}
