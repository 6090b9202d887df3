package cz.ixlatia.app.vm.address

import androidx.lifecycle.m0_2

import cz.ixlatia.domain.common.Resource
import io.reactivex.disposables.Disposable

class SetProcessingLambda(private val result: m0_2<Resource<AvailabilityNotificationSubscriptionResult>>) : (Disposable) -> Unit {

    /**
     * Ignores its argument; every call sets result to a fresh Resource.Processing().
     */
    override fun invoke(disposable: Disposable) {
        result.k(Resource.Processing())
    }
}
