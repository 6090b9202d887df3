/*
 * Turns a Throwable into a Resource.Error with source THROWABLE and the throwable's localized
 * message, and posts it to the given LiveData; postValue lets this run off the main thread.
 */
package cz.ixlatia.app.vm.cart

import androidx.lifecycle.MutableLiveData
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal class ErrorResultEmitter(
    private val result: MutableLiveData<Resource<Unit>>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val error = Resource.Error<Unit>(ErrorSource.THROWABLE, throwable.localizedMessage)
        result.postValue(error)
    }
}
