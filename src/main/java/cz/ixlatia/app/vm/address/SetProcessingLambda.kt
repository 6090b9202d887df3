package cz.ixlatia.app.vm.address

import androidx.lifecycle.MutableLiveData

import cz.ixlatia.domain.common.Resource
import ls.c_2

class SetProcessingLambda(private val result: MutableLiveData<Resource<AvailabilityNotificationSubscriptionResult>>) : (c_2) -> Unit {

    /**
     * Ignores its argument; every call sets result to a fresh Resource.Processing().
     */
    override fun invoke(disposable: c_2) {
        result.k(Resource.Processing())
    }
}
