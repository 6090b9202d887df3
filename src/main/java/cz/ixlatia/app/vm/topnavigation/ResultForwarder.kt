/*
 * Posts each emitted Resource unchanged to the given LiveData; postValue lets this run off the
 * main thread.
 */
package cz.ixlatia.app.vm.topnavigation

import androidx.lifecycle.MutableLiveData
import cz.ixlatia.domain.common.Resource

class ResultForwarder(private val result: MutableLiveData<Resource<Unit>>) : (Resource<Unit>) -> Unit {
    override fun invoke(resource: Resource<Unit>) {
        result.postValue(resource)
    }
}
