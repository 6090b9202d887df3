/*
 * Closed set of requests the order detail screen may receive; each case carries only the data its
 * handler needs, and NoOp carries none.
 */
package cz.ixlatia.app.ui.profile.orderHistory.detail

import orders.OrderDetailVo

sealed interface OrderDetailAction {
    object NoOp : OrderDetailAction
    data class Complaint(val isComplaintAvailable: Boolean, val customerCarePhone: String?) :
        OrderDetailAction

    data class ChangeSlot(val order: OrderDetailVo) : OrderDetailAction
    data class ChangeNote(val currentNote: String?) : OrderDetailAction
    data class RepeatOrder(val orderId: Long) : OrderDetailAction
}
