/*
 * Posts Processing to the view model's result when the e-mail login subscribes; postValue works
 * from any thread and the Disposable is ignored.
 */
package cz.ixlatia.app.vm.auth

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource

internal class EmailLoginProcessingStateSetter(private val viewModel: AuthViewModel): (io.reactivex.disposables.Disposable) -> Unit {

    override fun invoke(disposable: io.reactivex.disposables.Disposable) {
        viewModel.resultLiveData.postValue(ConsumableEvent(Resource.Processing()))
    }
}
