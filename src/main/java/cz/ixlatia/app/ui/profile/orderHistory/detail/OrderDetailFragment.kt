/*
 * Shows an order's detail screen with Compose and turns user actions on it into navigation,
 * dialogs or snackbars. An action first goes through onOrderAction, which does not navigate itself
 * but writes a one-shot ConsumableEvent into the view model state (or an error event when the
 * order is not loaded yet). setClickListener then carries out an OrderDetailAction by navigating,
 * dialing or showing a message. The order view model is scoped to this fragment and keyed by the
 * order id argument, while the time slot and payment view models are activity scoped and shared
 * with other screens. Orders reload on every resume and whenever a time slot result is consumed,
 * and results from buy again and the delivery note editor are handled by listeners registered in
 * onViewCreated.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.buyagain.OrderDetailItem
import com.sezamo.app.R
import cz.ixlatia.app.AppDirections
import cz.ixlatia.app.models.order.Action
import cz.ixlatia.app.models.order.OrderDocument
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.profile.orderHistory.BuyAgainResultContract
import cz.ixlatia.app.ui.profile.orderHistory.DeliveryNoteContract
import cz.ixlatia.app.utils.listenForResult
import cz.ixlatia.app.vm.PaymentUriViewModel
import cz.ixlatia.app.vm.profile.orderHistory.OrderHistoryViewModel
import cz.ixlatia.app.vm.timeslots.TimeSlotsViewModel
import cz.ixlatia.app.vm.timeslots.models.OrderInfo
import cz.ixlatia.app.vm.timeslots.models.SlotInfo
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.ds.compose.core.AppTheme
import cz.ixlatia.framework.showSnackbar
import cz.ixlatia.framework.uiState.UiError
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class OrderDetailFragment : NavigationFragment() {

    private val navArgs by navArgs<OrderDetailFragmentArgs>()

    internal val paymentUriViewModel by activityViewModel<PaymentUriViewModel>()

    /**
     * Built lazily on first access with the order id from the navigation arguments, so the
     * fragment must be created with those arguments.
     */
    internal val viewModel by viewModel<OrderHistoryViewModel> { parametersOf(navArgs.orderId) }
    /**
     * Activity scoped, so a result set on the time slot screen is still observed here after
     * navigating back.
     */
    private val timeSlotsViewModel by activityViewModel<TimeSlotsViewModel>()
    internal val actions = object : OrderDetailListener {

        override fun onOrderAction(action: Action) {
            // Action entries are matched by declaration order
            when (action.ordinal) {
                // Availability and phone are read from the state being updated, so the event
                // carries the values current at that moment.
                0 -> viewModel.state.update {
                    it.copy(
                        actionToHandle = ConsumableEvent(
                            OrderDetailAction.Complaint(it.isComplaintAvailable, it.customerCarePhone)
                        )
                    )
                }

                1 -> viewModel.state.update {
                    val order = it.orderDetail
                    // When the detail has not loaded yet, an error event is set instead of an
                    // action, so nothing navigates.
                    if (order != null) {
                        it.copy(actionToHandle = ConsumableEvent(OrderDetailAction.ChangeSlot(order)))
                    } else {
                        it.copy(error = ConsumableEvent(UiError(ErrorSource.THROWABLE, "Order detail is null")))
                    }
                }

                2 -> viewModel.state.update {
                    val order = it.orderDetail
                    if (order != null) {
                        it.copy(actionToHandle = ConsumableEvent(OrderDetailAction.RepeatOrder(order.id)))
                    } else {
                        it.copy(error = ConsumableEvent(UiError(ErrorSource.THROWABLE, "Order ID is null")))
                    }
                }

                3 -> viewModel.state.update {
                    // The note may be null here; setClickListener turns it into an empty string
                    // for the editor.
                    it.copy(actionToHandle = ConsumableEvent(OrderDetailAction.ChangeNote(it.deliveryNote)))
                }

                else -> viewModel.state.update {
                    // Any ordinal above 3 ends here, and the resulting NoOp makes setClickListener
                    // show the unknown action snackbar.
                    it.copy(actionToHandle = ConsumableEvent(OrderDetailAction.NoOp))
                }
            }
        }

        override fun onOrderIdSelected(orderId: Long) {
            navController().navigate(AppDirections.ToProductDetailDirections(orderId))
        }

        override fun onDocumentSelected(orderDocument: OrderDocument) {
            // requireNotNull throws IllegalArgumentException with this message when the link is
            // missing, so the viewer is never opened without a URL or title.
            val documentUrl = requireNotNull(orderDocument.link) {
                "Argument \"documentUrl\" is marked as non-null but was passed a null value."
            }
            val documentTitle = requireNotNull(orderDocument.title) {
                "Argument \"documentTitle\" is marked as non-null but was passed a null value."
            }
            val extras = bundleOf(
                "documentUrl" to documentUrl,
                "documentTitle" to documentTitle,
            )
            navController().navigate(R.id.toDocumentViewer, extras)
        }

        override fun setClickListener(action: OrderDetailAction) {
            when (action) {
                is OrderDetailAction.Complaint -> {
                    // Navigation and dialog failures are caught and logged, so a failed complaint
                    // flow does not crash the screen.
                    runCatching {
                        if (action.isComplaintAvailable) {
                            // Complaint is opened directly only when the state says it is
                            // available; otherwise the user is offered a call to customer care.
                            navController().navigate(
                                R.id.toComplaintFromOrderDetail,
                                bundleOf("orderId" to viewModel.orderId)
                            )
                        } else {
                            AlertDialog.Builder(requireContext())
                                .setMessage(getString(R.string.complaint_dialog_message))
                                .setPositiveButton(R.string.complaint_dialog_positive) { _, _ ->
                                    runCatching {
                                        startActivity(
                                            Intent(Intent.ACTION_DIAL).apply {
                                                // If no phone number is set, data stays null and the
                                                // dialer intent is started without a number.
                                                data =
                                                    action.customerCarePhone?.let { "tel:$it".toUri() }
                                            }
                                        )
                                    }.onFailure {
                                        Timber.e(it)
                                    }
                                }
                                .setNegativeButton(R.string.complaint_dialog_negative, null)
                                .show()
                        }
                    }.onFailure {
                        Timber.e(it)
                    }
                }

                is OrderDetailAction.ChangeSlot -> navController().navigate(
                    AppDirections.TimeslotsDirections(
                        2,
                        OrderInfo(
                            orderId = action.order.id,
                            deliveryType = action.order.deliveryType,
                            slotInfo = action.order.items
                                .filterIsInstance<OrderDetailItem.SummaryItem>()
                                .firstOrNull()?.deliverySlot?.let {
                                    // Only the first SummaryItem among the order items is used;
                                    // when there is none or it has no delivery slot, a default
                                    // SlotInfo() is sent.
                                    SlotInfo(
                                        slotId = it.id,
                                        slotType = it.type
                                    )
                                }
                                ?: SlotInfo()
                        )
                    )
                )

                is OrderDetailAction.ChangeNote -> {
                    val navController = findNavController()
                    // Navigating only while the order detail is the current destination keeps a
                    // repeated event from firing the editor action from another destination, where
                    // it would not resolve.
                    if (navController.currentDestination?.id == R.id.orderDetail) {
                        // A null note is sent as an empty string, for example a missing note opens
                        // the editor with an empty field.
                        navController.navigate(ToDeliveryNoteEditorAction().setNote(action.currentNote ?: ""))
                    }
                }

                is OrderDetailAction.RepeatOrder -> {
                    navController().navigate(R.id.toBuyAgain, bundleOf("orderId" to action.orderId))
                }

                is OrderDetailAction.NoOp -> {
                    // Shown for NoOp, which onOrderAction emits for any action it does not map.
                    requireView().showSnackbar(getString(R.string.order_action_unknown))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The whole UI is Compose content inside a single ComposeView, wrapped in AppTheme.
        setContent {
            AppTheme {
                // OrderDetailContent receives the fragment itself, so it can reach the view models
                // and the actions listener.
                OrderDetailContent(this@OrderDetailFragment).invoke(currentComposer, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made on screens opened from here, such as
        // complaint, buy again or time slot changes.
        viewModel.refreshOrders()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle so the observer is dropped with the view; the event is
        // consumed once and reloads the order.
        timeSlotsViewModel.resultEvent.observe(
            viewLifecycleOwner,
            ConsumableEvent.ConsumableEventObserver(ConsumableEvent.Strategy.CONSUME, RefreshLambda(this))
        )
        // Results from buy again show the added-to-cart dialog; note editor results are saved
        // through the view model.
        listenForResult(BuyAgainResultContract(), ShowDialogLambda(this))
        // Registered after the view exists, so results arriving from these screens are handled by
        // callbacks holding this fragment.
        listenForResult(DeliveryNoteContract(), OrderNoteSubmitter(this))
    }
}
