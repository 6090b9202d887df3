/*
 * On subscribe, posts a Processing result to the shared view-model channel through postValue,
 * ignoring the Disposable it receives.
 */
package cz.ixlatia.app.vm.auth

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource

internal class FacebookLoginProcessingStateSetter(private val viewModel: AuthViewModel): (io.reactivex.disposables.Disposable) -> Unit {

    override fun invoke(disposable: io.reactivex.disposables.Disposable) {
        viewModel.resultLiveData.postValue(ConsumableEvent(Resource.Processing()))
    }
}
