package cz.ixlatia.app.vm.auth

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource

internal class ProcessingStateSetter1(private val viewModel: AuthViewModel): (ls.c_2) -> Unit {

    /**
     * Ignores the disposable; only the start of the subscription matters.
     */
    override fun invoke(disposable: ls.c_2) {
        viewModel.resultLiveData.k(ConsumableEvent(Resource.Processing()))
    }
}
