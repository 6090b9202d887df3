package cz.ixlatia.app.vm.address

import androidx.lifecycle.MutableLiveData

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import ss.b_2

class ResourceResultSubscriber(val result: MutableLiveData<Resource<AvailabilityNotificationSubscriptionResult>>) : b_2<Resource<AvailabilityNotificationSubscriptionResult>>() {

    /**
     * e.message may be null, so the Error can carry no text.
     */
    override fun c(e: Throwable) = result.k(Resource.Error(ErrorSource.THROWABLE, e.message))

    /**
     * Results are forwarded unchanged, whatever their state.
     */
    override fun d(subscriptionResult: Resource<AvailabilityNotificationSubscriptionResult>) = result.k(subscriptionResult)
}
