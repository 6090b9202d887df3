package cz.ixlatia.app.vm.address

import androidx.lifecycle.m0_2

import cz.ixlatia.domain.common.Resource
import ls.c_2

class SetProcessingLambda(private val result: m0_2<Resource<AvailabilityNotificationSubscriptionResult>>) : (c_2) -> Unit {

    /**
     * Ignores its argument; every call sets result to a fresh Resource.Processing().
     */
    override fun invoke(disposable: c_2) {
        result.k(Resource.Processing())
    }
}
