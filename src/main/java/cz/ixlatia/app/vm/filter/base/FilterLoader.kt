/*
 * Loads filter results for the view model's current query, fuzzy flag and search type, and sends
 * each emitted item through an adapter to a ResourceForwarder.
 */
package cz.ixlatia.app.vm.filter.base

import cz.ixlatia.api.DispatchingFunctionAdapter
import io.reactivex.Flowable
import org.reactivestreams.Subscription

internal class FilterLoader(private val viewModel: FilterBaseViewModel) : (Subscription) -> Unit {

    override fun invoke(p1: Subscription) {
        val query = viewModel.currentQuery
        val filter = viewModel.repository.getFilter(query.query, query.isFuzzy, viewModel.searchType)
        val forwarder = ResourceForwarder(viewModel)
        val adapter = DispatchingFunctionAdapter(11, forwarder as (Any?) -> Any?)
        val onError = io.reactivex.internal.functions.Functions.emptyConsumer<Throwable>()
        val onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION
        // Errors and completion get empty callbacks, so a failed load ends silently and nothing is
        // shown for it.
        val handled = io.reactivex.internal.operators.flowable.FlowableDoOnEach(filter, adapter, onError, onComplete, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        val disposable = handled.subscribe()
        // Adding the disposable to the view model's disposables ties this subscription's lifetime
        // to them.
        viewModel.disposables.add(disposable)
    }
}
