package cz.ixlatia.app.payment

/**
 * run never reads owner, so a null owner is accepted.
 */
class OwnerCheckRunnable(
    private val owner: OrderPaymentProvider?,
    private val kind: Int
) :
    io.reactivex.functions.Action {

    override fun run() {
        // Neither kind has any work left to do.
        when (kind) {
            0 -> {}
            else -> {}
        }
    }
}
