package cz.ixlatia.app.payment

/**
 * Accepts every lx.c_2 value and takes no action on it.
 */
internal class OrderReviewNoOpListener(
    private val orderPaymentProvider: OrderPaymentProvider
) : Function1<lx.c_2, Unit> {
    override fun invoke(input: lx.c_2) {
        // The received value is intentionally ignored
    }
}
