/*
 * Publishes a forgotten-password response to the view model's result: each item is cast to
 * NetworkResult, mapped through ForgottenPasswordMapper, converted to a Resource and posted. A
 * stream error is posted as an Error carrying the exception's message.
 */
package cz.ixlatia.app.vm.auth

import cz.ixlatia.api.dto.response.StatusResponseImpl
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

internal class ForgottenPasswordObserver(
    private val viewModel: AuthViewModel,
    private val email: String
) : io.reactivex.observers.DisposableObserver<Any>() {

    override fun onComplete() { /* NO-OP */ }

    override fun onError(e: Throwable) {
        viewModel.resultLiveData.postValue(ConsumableEvent(Resource.Error(message = e.message)))
    }

    override fun onNext(statusResponse: Any) {
        // An item of any other type throws ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        (statusResponse as NetworkResult<StatusResponseImpl>)
            .map(ForgottenPasswordMapper(email))
            .networkResultToResource()
            .let {
                viewModel.resultLiveData.postValue(ConsumableEvent(it))
            }
    }
}
