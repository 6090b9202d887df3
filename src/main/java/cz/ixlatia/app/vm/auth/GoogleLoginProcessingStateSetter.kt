/*
 * Signals that the Google login has started by posting Processing when the request subscribes; the
 * Disposable is not used.
 */
package cz.ixlatia.app.vm.auth

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource

internal class GoogleLoginProcessingStateSetter(private val viewModel: AuthViewModel): (io.reactivex.disposables.Disposable) -> Unit {

    override fun invoke(disposable: io.reactivex.disposables.Disposable) {
        viewModel.resultLiveData.postValue(ConsumableEvent(Resource.Processing()))
    }
}
