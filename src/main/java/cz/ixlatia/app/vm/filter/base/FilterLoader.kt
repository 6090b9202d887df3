package cz.ixlatia.app.vm.filter.base

import cz.ixlatia.api.DispatchingFunctionAdapter
import io.reactivex.Flowable
import lx.Trigger
import ps.RxSchedulers

class FilterLoader(private val viewModel: FilterBaseViewModel) : (Trigger) -> Unit {

    /**
     * The trigger is ignored; each call reads the current query and search type and starts a new
     * load.
     */
    override fun invoke(p1: Trigger) {
        val query = viewModel.currentQuery
        val filter = viewModel.repository.getFilter(query.query, query.isFuzzy, viewModel.getSearchType())
        val forwarder = ResourceForwarder(viewModel)
        val adapter = DispatchingFunctionAdapter(11, forwarder)
        // The remaining handlers are no-op callbacks.
        val status = RxSchedulers.noOpConsumer
        val lastActivity = RxSchedulers.noOpAction
        val text = io.reactivex.internal.operators.flowable.FlowableDoOnEach(filter, adapter, status, lastActivity, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        val kk = text.o()
        viewModel.disposables.add(kk)
    }
}
