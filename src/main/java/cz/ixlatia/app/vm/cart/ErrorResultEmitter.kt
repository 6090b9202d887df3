package cz.ixlatia.app.vm.cart

import androidx.lifecycle.m0_2
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal class ErrorResultEmitter(
    private val result: m0_2<Resource<Unit>>
) : (Throwable) -> Unit {
    /**
     * Publishes the failure as a THROWABLE error with no data; the message may be null.
     */
    override fun invoke(throwable: Throwable) {
        val error = Resource.Error<Unit>(ErrorSource.THROWABLE, throwable.localizedMessage)
        result.i(error)
    }
}
