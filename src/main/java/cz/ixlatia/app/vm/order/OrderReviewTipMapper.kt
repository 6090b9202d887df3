/*
 * Provides two RxJava functions. One extracts courier info (note, selected tip, tip options) from
 * an optional order review. The other converts a throwable into a Failure result with reason
 * THROWABLE and the throwable's localized message.
 */
package cz.ixlatia.app.vm.order

import app.checkout.model.OrderReview
import app.order.options.CourierInfoData
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Reason
import cz.ixlatia.domain.common.Result
import io.reactivex.functions.Function

internal class OrderReviewTipMapper : Function<Optional<OrderReview>, Optional<CourierInfoData>> {

    override fun apply(optional: Optional<OrderReview>): Optional<CourierInfoData> {
        if (!optional.isEmpty()) {
            // The emptiness check above is what makes the non-null assertion here hold.
            val courierSection = optional.get()!!.courierSection
            if (courierSection != null) {
                val note = courierSection.note
                // The selected tip is the one whose price matches the current tip amount
                val tip = courierSection.tips?.firstOrNull {
                    // For example, a current tip of 20 selects the first option priced 20. If no
                    // option matches, tip is null.
                    it.price?.amount == courierSection.tip
                }
                return Optional.create(
                    CourierInfoData(
                        note,
                        tip,
                        !courierSection.callOnArrival,
                        courierSection.tipAllowed,
                        courierSection.tips ?: emptyList()
                    )
                )
            }
        }
        // Returned both for an empty review and for a review without a courier section.
        return Optional.empty()
    }
}

internal class ThrowableToFailureMapper<T> : Function<Throwable, Result.Failure<T>> {

    override fun apply(e: Throwable): Result.Failure<T> =
        Result.Failure(Reason.THROWABLE, e.localizedMessage)
}
