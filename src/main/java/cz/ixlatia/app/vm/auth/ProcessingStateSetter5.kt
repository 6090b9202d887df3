package cz.ixlatia.app.vm.auth

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource

internal class ProcessingStateSetter5(private val viewModel: AuthViewModel): (ls.c_2) -> Unit {

    /**
     * Runs once per subscription and posts Processing, ignoring the disposable.
     */
    override fun invoke(disposable: ls.c_2) {
        viewModel.resultLiveData.k(ConsumableEvent(Resource.Processing()))
    }
}
