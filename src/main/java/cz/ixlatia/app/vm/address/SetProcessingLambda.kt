/*
 * Marks the result Processing whenever it is handed a Disposable, such as on subscription;
 * setValue needs the main thread.
 */
package cz.ixlatia.app.vm.address

import androidx.lifecycle.MutableLiveData

import cz.ixlatia.domain.common.Resource
import io.reactivex.disposables.Disposable

class SetProcessingLambda(private val result: MutableLiveData<Resource<AvailabilityNotificationSubscriptionResult>>) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        result.setValue(Resource.Processing())
    }
}
