/*
 * Pairs an order's state with the actions currently offered for it.
 */
package orders

import cz.ixlatia.app.models.order.Action
import cz.ixlatia.app.models.order.OrderState

data class OrderActionsVo(
    val availableActions: List<Action>,
    val orderState: OrderState
)
