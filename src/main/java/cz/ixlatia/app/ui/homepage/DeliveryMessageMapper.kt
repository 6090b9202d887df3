/*
 * Replaces the delivery message in a DeliveryInfo with the message held by this object, returning
 * a copy and leaving the input unchanged.
 */
package cz.ixlatia.app.ui.homepage

import app.delivery.vo.DeliveryMessageVo
import deliveryslot.DeliveryInfo
import kotlin.jvm.internal.Lambda

internal class DeliveryMessageMapper(private val deliveryMessageVo: DeliveryMessageVo?) : Lambda<DeliveryInfo?>(
    1
), (DeliveryInfo) -> DeliveryInfo? {
    override fun invoke(deliveryInfo: DeliveryInfo): DeliveryInfo? {
        // When the held message is null, the result is null rather than the unchanged input.
        return deliveryMessageVo?.let {
            deliveryInfo.copy(deliveryMessageVo = it)
        }
    }
}
