/*
 * Immutable state for the order detail screen. Every field defaults to empty, null or false, so a
 * bare OrderDetailUiState() holds no order data at all.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import cz.ixlatia.app.models.order.Action
import cz.ixlatia.app.models.order.OrderDocument
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder
import orders.OrderActionsVo
import orders.OrderDetailVo

/**
 * Only actionToHandle and error are wrapped in ConsumableEvent; isLoading and error override
 * members of UiStateHolder.
 */
data class OrderDetailUiState(
    val orderDetail: OrderDetailVo? = null,
    val actions: OrderActionsVo? = null,
    val actionsAvailable: List<Action> = listOf(),
    val documents: List<OrderDocument> = listOf(),
    val isComplaintAvailable: Boolean = false,
    val customerCarePhone: String? = null,
    val deliveryNote: String? = null,
    val actionToHandle: ConsumableEvent<OrderDetailAction>? = null,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder()
