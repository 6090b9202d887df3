package cz.ixlatia.app.vm.order

import app.checkout.model.OrderReview
import app.order.options.OrderPriceComposition
import cart.totals.TotalPrice
import cz.ixlatia.domain.model.order.PaymentType

/**
 * The review's price composition as the breakdown dialog reads it: the calculation section's
 * prices under the shop's keys (as the order detail reads them); none without a calculation section.
 */
object PriceCompositionMapper : (OrderReview) -> OrderPriceComposition? {
    override fun invoke(review: OrderReview): OrderPriceComposition? {
        val calculation = review.calculationSection ?: return null
        val credits = calculation.priceFor("creditsUsed")?.amount ?: 0.0
        return OrderPriceComposition(
            calculation.priceFor("goods"),
            calculation.priceFor("goodsTotal"),
            calculation.priceFor("delivery"),
            calculation.priceFor("reusableBagsDeposit"),
            calculation.priceFor("courierTip"),
            calculation.priceFor("fines"),
            calculation.priceFor("deposit"),
            calculation.priceFor("savings"),
            calculation.priceFor("totalDownPayment"),
            credits,
            TotalPrice(calculation.priceFor("total"), calculation.priceFor("totalRounding"), credits > 0),
            null,
            calculation.hasSemicaliber,
            calculation.approxPriceMessage,
            review.paymentSection?.selectedMethodType ?: PaymentType.UNKNOWN
        )
    }
}
