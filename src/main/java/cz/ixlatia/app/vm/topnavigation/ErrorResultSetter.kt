/*
 * Error callback that posts a THROWABLE-sourced Resource.Error with the exception's localized
 * message to the given LiveData, then logs the throwable.
 */
package cz.ixlatia.app.vm.topnavigation

import androidx.lifecycle.MutableLiveData
import cz.ixlatia.common.logThrowableWithTag
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

class ErrorResultSetter(private val result: MutableLiveData<Resource<Unit>>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        result.postValue(Resource.Error(source = ErrorSource.THROWABLE, message = e.localizedMessage))
        logThrowableWithTag("SKILLZ LOGGER", e)
    }
}
