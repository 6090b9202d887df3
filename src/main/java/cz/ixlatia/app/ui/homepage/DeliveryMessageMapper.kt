package cz.ixlatia.app.ui.homepage

import app.delivery.vo.DeliveryMessageVo
import kotlin.jvm.internal.Lambda
import userdelivery.UserDeliveryInfo

internal class DeliveryMessageMapper(private val deliveryMessageVo: DeliveryMessageVo?) : Lambda<Any?>(
    1
), (UserDeliveryInfo) -> Any? {
    override fun invoke(deliveryInfo: UserDeliveryInfo): Any? {
        // Returns null when no message was given; otherwise a copy of the info with only the
        // delivery message replaced.
        return deliveryMessageVo?.let {
            deliveryInfo.copy(
                deliveryInfo.timeSlotState,
                it,
                deliveryInfo.badge,
                deliveryInfo.name,
                deliveryInfo.details
            )
        }
    }
}
