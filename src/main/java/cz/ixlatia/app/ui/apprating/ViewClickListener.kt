/*
 * Serves as one click listener for several screens: the kind number picks a branch, and each
 * branch casts target to the object it works on and runs that object's action. A target of the
 * wrong type for its kind throws ClassCastException on click. Branches cover the app rating sheet,
 * a rating view, the homepage action, packaging items, a calendar entry for the delivery window, a
 * profile phone action, saving a shared shopping list and a membership screen.
 */
package cz.ixlatia.app.ui.apprating

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import androidx.compose.animation.core.n_2
import com.sezamo.app.R
import cz.ixlatia.app.ui.components.rate.RateView
import cz.ixlatia.app.ui.homepage.HomepageFragment
import cz.ixlatia.app.ui.order.PackagingSection
import cz.ixlatia.app.ui.order.confirmation.OrderSuccessFragment
import cz.ixlatia.app.ui.profile.UserProfileOthersViewHolder
import cz.ixlatia.app.ui.shoppinglists.ShoppingListFragment
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.app.vm.order.OrderSuccessViewModel
import cz.ixlatia.app.vm.shoppinglists.ShoppingListUiState
import cz.ixlatia.app.vo.ProductForShoppingListVO
import cz.ixlatia.common.logMessage
import cz.ixlatia.premium.ui.fragment.MembershipFragment
import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import xl.RateGrade

class ViewClickListener(private val target: Any, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 uses the rating sheet: while the show preference is true (default true) the
            // order counter goes up by one, then the sheet closes either way.
            0 -> {
                val self = target as AppRatingBottomSheetDialog
                val storage = self.viewModel.storage
                val judgeResult = storage.preferences.getBoolean("app.rating.show", true)
                if (judgeResult) {
                    val preferences = storage.preferences
                    // putInt takes the value before the key; a stored count of 3 becomes 4.
                    preferences.putInt(preferences.getInt("app.rating.order.count") + 1, "app.rating.order.count")
                }
                self.dismiss()
                Unit
            }
            1 -> {
                val self = target as RateView
                self.setValue(RateGrade.VERY_POSITIVE)
                Unit
            }
            2 -> {
                val fragment = target as HomepageFragment
                with(fragment) {
                    homeViewModel.onActionClicked()
                }
                Unit
            }
            3 -> {
                val holder = target as PackagingSection.ExpandedPackagingHolder
                with(holder) {
                    onAttached.onItemClick(itemsAdapter.item)
                }
                Unit
            }
            4 -> {
                val fragment = target as OrderSuccessFragment
                val success = fragment
                // Kind 4 does nothing unless the order summary has delivery times; the cast throws
                // if the state value isn't an OrderSuccessViewModel.State.
                val startEnd = (success.orderViewModel.state.value as OrderSuccessViewModel.State).orderSummary?.deliveryTimes
                if (startEnd != null) {
                    success.context?.run {
                        val start = startEnd.since.time
                        val end = startEnd.till.time
                        val title = success.getString(R.string.order_succes_calendar_chooser_title)
                        // Opens a chooser for a calendar event spanning the delivery window; if
                        // starting it fails, the error is only logged.
                        runCatching {
                            val intent = Intent(Intent.ACTION_EDIT)
                            intent.type = "vnd.android.cursor.item/event"
                            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start)
                            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end)
                            intent.putExtra(CalendarContract.Events.TITLE, title)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(Intent.createChooser(intent, "Select calendar app"))
                        }.onFailure {
                            logMessage("Unable to find calendar app, message: ${it.localizedMessage}")
                        }
                    }
                    // Sent whenever delivery times exist, even when the context is null or the
                    // calendar launch failed.
                    AnalyticsTracker.dispatchEvent(AnalyticsEventType.AddToCalendar, EventExtras.empty())
                }
                Unit
            }
            5 -> {
                val onPhoneClicked = target as UserProfileOthersViewHolder
                onPhoneClicked.actionsListener.onPhoneClick()
            }
            6 -> {
                val fragment = target as ShoppingListFragment
                with(fragment) {
                    // Kind 6: the cast throws if the state isn't a ShoppingListUiState, and
                    // nothing happens when it has no shopping list.
                    with(viewModel.state.value as ShoppingListUiState) {
                        shoppingList?.also { shoppingList ->
                            val navController = findNavController()
                            // Each product's amount is raised by its pending shared change: amount
                            // 2 with change 3 gives 5, and an id without a change keeps 2.
                            val listItems = shoppingList.products.map { p ->
                                ProductForShoppingListVO(p.id, sharedListItemChange.getOrDefault(p.id, 0) + p.amount)
                            }.toTypedArray()
                            // A list without a name stops here with IllegalArgumentException
                            // before navigating.
                            val shoppingListName = shoppingList.name
                                ?: throw IllegalArgumentException("Argument \"shoppingListName\" is marked as non-null but was passed a null value.")
                            val bundle = Bundle()
                            bundle.putParcelableArray("listItems", listItems)
                            bundle.putString("shoppingListName", shoppingListName)
                            // Navigates with the bundle as arguments and no options or extras.
                            navController.navigate(R.id.toShoppingListsSaveSharedDialog, bundle, null, null)
                        }
                    }
                }
                Unit
            }
            else -> {
                // Any kind not listed above, including negative ones, treats target as a
                // MembershipFragment.
                val membership = target as MembershipFragment
                n_2.E(membership).u()
            }
        }
    }
}
