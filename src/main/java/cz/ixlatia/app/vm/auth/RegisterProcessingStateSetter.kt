/*
 * When registration subscribes, posts Processing to the shared result through postValue, which
 * works from any thread; the Disposable is ignored.
 */
package cz.ixlatia.app.vm.auth

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource

internal class RegisterProcessingStateSetter(private val viewModel: AuthViewModel): (io.reactivex.disposables.Disposable) -> Unit {

    override fun invoke(disposable: io.reactivex.disposables.Disposable) {
        viewModel.resultLiveData.postValue(ConsumableEvent(Resource.Processing()))
    }
}
