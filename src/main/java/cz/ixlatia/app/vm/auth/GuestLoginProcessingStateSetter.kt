/*
 * Posts Processing to the view model's shared result on subscribe; postValue lets it run off the
 * main thread, and the Disposable is ignored.
 */
package cz.ixlatia.app.vm.auth

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource

internal class GuestLoginProcessingStateSetter(private val viewModel: AuthViewModel): (io.reactivex.disposables.Disposable) -> Unit {

    override fun invoke(disposable: io.reactivex.disposables.Disposable) {
        viewModel.resultLiveData.postValue(ConsumableEvent(Resource.Processing()))
    }
}
