/*
 * Decides whether an OrderReview may go on to payment and emits the answer as a single-item
 * Flowable.
 */
package cz.ixlatia.app.repositories

import app.checkout.model.OrderReview
import io.reactivex.Flowable
import kotlin.jvm.internal.Lambda

class OrderReviewCanPayMapper(
    private val repository: OrderReviewRepository
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val orderReview = p1 as OrderReview

        // A review with a print delivery note can always pay, so the section checks are skipped.
        if (orderReview.hasPrintDeliveryNote) {
            return Flowable.just(true)
        }

        // Each listed section must be present and valid, and the time slot section must be
        // available; any null section makes the result false.
        val canPay = (
                (orderReview.contactsSection?.valid == true)
                        && orderReview.paymentSection?.valid == true
                        && orderReview.courierSection?.valid == true
                        && orderReview.othersSection?.valid == true
                        && orderReview.destinationSection?.valid == true
                        && (
                        (orderReview.timeSlotSection?.available == true)
                                && orderReview.othersSection?.valid == true
                        )
                        && orderReview.packagingSection?.valid == true
                )

        return Flowable.just(canPay)
    }
}
