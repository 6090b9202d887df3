package cz.ixlatia.app.repositories

import cz.ixlatia.common.logThrowable
import io.reactivex.functions.Consumer

/**
 * Logs a failed delivery-times request; the failure still reaches the caller.
 */
internal object PickupDeliveryTimesErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        logThrowable(error)
    }
}
