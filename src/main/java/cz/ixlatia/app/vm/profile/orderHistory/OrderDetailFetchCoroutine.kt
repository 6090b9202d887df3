/*
 * Fetches the detail of the order identified by orderId through the order use case and writes the
 * outcome into the shared state flow. Loading is switched on before the call. A successful
 * response becomes an OrderDetailVo whose rows are built from the order data, along with action,
 * complaint, note and document fields. A Response.Error replaces the whole state with one built
 * with just a consumable error, while an exception thrown by the call keeps the current state and
 * adds the error.
 */
package cz.ixlatia.app.vm.profile.orderHistory

import cz.ixlatia.common.ConsumableEvent

import com.sezamo.app.R

import cz.ixlatia.app.models.order.Action
import cz.ixlatia.app.models.order.OrderPaymentType
import cz.ixlatia.app.models.order.OrderState
import cz.ixlatia.app.ui.profile.orderHistory.detail.OrderDetailUiState
import cz.ixlatia.app.usecases.order.getOrderDetail
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.uiState.toUiErrorFromResponse
import cz.ixlatia.framework.uiState.toUiErrorResult

import kotlinx.coroutines.flow.update

import app.buyagain.OrderDetailItem

import orders.OrderActionsVo
import orders.OrderDetailVo

/**
 * Runs as a suspend extension on OrderHistoryViewModel, so it must be called from a coroutine and
 * reads state, orderHistoryUseCase and orderId from that view model.
 */
suspend fun OrderHistoryViewModel.OrderDetailFetchCoroutine() {
    // The Success branch and onFailure set isLoading back to false. The Error branch builds a fresh
    // OrderDetailUiState, and onFailure keeps the current one.
    state.update { it.copy(isLoading = true) }
    // runCatching turns any exception from the use case call into onFailure, so a thrown error and
    // a Response.Error reach the UI by different paths.
    runCatching { orderHistoryUseCase.getOrderDetail(orderId) }
        .onSuccess { response ->
            when (response) {
                is Response.Success -> state.update {
                    // Every field is rebuilt from the response here: actions falls back to an
                    // empty UNKNOWN set only if data is null, and isComplaintAvailable holds only
                    // for a FINISHED order whose actions include COMPLAINT or are empty, so a
                    // FINISHED order with other actions but no COMPLAINT gets false.
                    it.copy(
                        orderDetail = OrderDetailVo(
                            response.data.id,
                            response.data.deliveryType,
                            buildList {
                                // Rows go in a fixed order: summary, info, buttons, one row per
                                // product, then prices. The summary row is dropped for finished
                                // orders.
                                OrderDetailItem.SummaryItem(
                                    response.data.itemsCount,
                                    response.data.priceComposition.prices["goods"],
                                    response.data.deliverySlot
                                ).takeIf { response.data.state != OrderState.FINISHED }?.let { add(it) }
                                // The info row is always added, with the order time, the payment
                                // type string, the address display and the delivery note.
                                add(
                                    OrderDetailItem.InfoItem(
                                        response.data.orderTime,
                                        when (response.data.paymentType) {
                                            // Each listed payment type maps to its own string
                                            // resource; any other value falls to the unknown
                                            // string.
                                            OrderPaymentType.CASH -> R.string.order_payment_type_cash
                                            OrderPaymentType.CARD -> R.string.order_payment_type_card
                                            OrderPaymentType.CREDITS -> R.string.order_payment_type_credits
                                            OrderPaymentType.VOUCHER -> R.string.order_payment_type_voucher
                                            OrderPaymentType.WELVAVIO -> R.string.order_payment_type_welvavio
                                            OrderPaymentType.BILL -> R.string.order_payment_type_bill
                                            OrderPaymentType.FREE -> R.string.order_payment_type_free
                                            OrderPaymentType.CARD_ON_PLACE -> R.string.order_payment_type_card_on_place
                                            OrderPaymentType.ON_ACCOUNT -> R.string.order_payment_type_on_account
                                            OrderPaymentType.AIRBANK -> R.string.order_payment_type_airbank
                                            OrderPaymentType.APPLE_PAY -> R.string.order_payment_type_apple
                                            OrderPaymentType.DIRECT -> R.string.order_payment_type_direct
                                            else -> R.string.order_payment_type_unknown
                                        },
                                        response.data.addressDisplay,
                                        response.data.deliveryNote
                                    )
                                )
                                // Options stay disabled when no actions are available or the state
                                // is UNKNOWN; documents show only when the list is non-empty.
                                add(
                                    OrderDetailItem.ButtonsItem(
                                        optionsEnabled = response.data.availableActions.isNotEmpty() && response.data.state != OrderState.UNKNOWN,
                                        orderActions = OrderActionsVo(
                                            response.data.availableActions,
                                            response.data.state
                                        ),
                                        documentsVisible = response.data.documents.isNotEmpty()
                                    )
                                )
                                // The row id is the product's index, so a repeated id 5 at
                                // index 0 and 1 gives rows 0 and 1. An empty
                                // image list gives null instead of failing on first().
                                response.data.products.forEachIndexed { index, orderProduct ->
                                    add(
                                        OrderDetailItem.ProductItem(
                                            index.toLong(),
                                            orderProduct.id,
                                            orderProduct.name,
                                            orderProduct.priceComposition.prices["total"],
                                            orderProduct.priceComposition.prices["unit"],
                                            orderProduct.count,
                                            orderProduct.images.let { if (it.isEmpty()) null else it }?.first(),
                                            orderProduct.compensation?.let {
                                                // A product without compensation gets a null
                                                // compensation instead.
                                                OrderDetailItem.ProductItem.Compensation(
                                                    it.amount,
                                                    it.isCompensatedToCharity
                                                )
                                            }
                                        )
                                    )
                                }
                                // Prices are read by key from the price map, so a missing key
                                // passes null for that line rather than failing.
                                add(
                                    OrderDetailItem.PricesItem(
                                        response.data.priceComposition.prices["goods"],
                                        response.data.priceComposition.prices["delivery"],
                                        response.data.priceComposition.prices["creditsUsed"],
                                        response.data.priceComposition.prices["reusableBagsDeposit"],
                                        response.data.priceComposition.prices["courierTip"],
                                        response.data.priceComposition.prices["fines"],
                                        response.data.priceComposition.prices["total"]
                                    )
                                )
                            }
                        ),
                        actions = response.data?.let { OrderActionsVo(it.availableActions, it.state) }
                            ?: OrderActionsVo(emptyList(), OrderState.UNKNOWN),
                        actionsAvailable = response.data.availableActions,
                        isComplaintAvailable = response is Response.Success
                                && response.data.state == OrderState.FINISHED
                                && (response.data.availableActions.contains(Action.COMPLAINT)
                                || response.data.availableActions.isEmpty()),
                        deliveryNote = response.data.deliveryNote,
                        documents = response.data.documents,
                        isLoading = false
                    )
                }

                is Response.Error -> state.update { OrderDetailUiState(error = ConsumableEvent(response.toUiErrorFromResponse())) }
            }
        }
        .onFailure { e -> state.update { it.copy(error = e.toUiErrorResult(), isLoading = false) } }
}
