package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import app.checkout.model.OrderReviewSuborderStatus
import kotlin.jvm.internal.Lambda

class OrderReviewPaymentMapper : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val it = p1 as OrderReview
        // Only a present suborder section yields available = true; otherwise the default status is
        // returned. With no info, the detail fields are null but active still comes from the
        // section.
        return it.suborderSection?.let {
            val info = it.suborderInfo
            OrderReviewSuborderStatus(
                orderId = info?.orderId,
                since = info?.since,
                till = info?.till,
                suborderExpirationMessage = info?.suborderExpirationMessage,
                addressDisplay = info?.addressDispaly,
                deliveryTimeMessage = info?.deliveryTimeMessage,
                active = it.active,
                available = true
            )
        } ?: OrderReviewSuborderStatus()
    }
}
