/*
 * Delivers one availability-notification subscription result into LiveData. Success passes the
 * resource through as is, and an error becomes Resource.Error with THROWABLE source and the
 * exception message. setValue needs the main thread.
 */
package cz.ixlatia.app.vm.address

import androidx.lifecycle.MutableLiveData

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import io.reactivex.observers.DisposableSingleObserver

class ResourceResultSubscriber(val result: MutableLiveData<Resource<AvailabilityNotificationSubscriptionResult>>) : DisposableSingleObserver<Resource<AvailabilityNotificationSubscriptionResult>>() {

    override fun onError(e: Throwable) = result.setValue(Resource.Error(ErrorSource.THROWABLE, e.message))

    override fun onSuccess(subscriptionResult: Resource<AvailabilityNotificationSubscriptionResult>) = result.setValue(subscriptionResult)
}
