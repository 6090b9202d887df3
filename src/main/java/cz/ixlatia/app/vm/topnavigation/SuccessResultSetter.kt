/*
 * Ignores the emitted Resource and posts Resource.Success(Unit) to the given LiveData for every
 * item it receives.
 */
package cz.ixlatia.app.vm.topnavigation

import androidx.lifecycle.MutableLiveData
import cz.ixlatia.domain.common.Resource

class SuccessResultSetter(private val result: MutableLiveData<Resource<Unit>>) : (Resource<Unit>) -> Unit {
    override fun invoke(resource: Resource<Unit>) {
        result.postValue(Resource.Success(Unit))
    }
}
