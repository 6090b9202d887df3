/*
 * Completion action of buildSubmitFlow; run performs no steps with its provider.
 */
package cz.ixlatia.app.payment

import io.reactivex.functions.Action

class CleanupRunnable(private val provider: OrderPaymentProvider) : Action {
    override fun run() {
    }
}
