/*
 * Subscribe hook that posts Resource.Processing to the given LiveData as soon as a subscription
 * starts; the subscription argument is ignored.
 */
package cz.ixlatia.app.vm.topnavigation

import androidx.lifecycle.MutableLiveData
import cz.ixlatia.domain.common.Resource
import org.reactivestreams.Subscription

class ProcessingResultSetter(private val result: MutableLiveData<Resource<Unit>>) : (Subscription) -> Unit {
    override fun invoke(subscription: Subscription) {
        result.postValue(Resource.Processing())
    }
}
