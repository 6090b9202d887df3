/*
 * Emits into the given collector the category message to show for a category detail resource. A
 * Success detail, when no message has been shown yet, starts an Rx chain that compares the last
 * stored seller id with the detail's seller id and maps that result to an optional message. Every
 * other case emits one empty Optional.
 */
package cz.ixlatia.app.vm.categories

import app.category.state.CategoryUiState
import cz.ixlatia.app.firebase.RxCallbackAdapter
import cz.ixlatia.app.vm.Function2Adapter
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryDetail
import cz.ixlatia.domain.model.category.CategoryMessage
import cz.ixlatia.framework.usecases.category.AnotherSellerPopupMapper
import cz.ixlatia.framework.usecases.category.SellerIdChangeCheck
import executors.AppExecutors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.reactive.asFlow

/**
 * FlatMapper for seller category messages.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun BaseCategoryViewModel.sellerCategoryMessageFlatMapper(
    state: CategoryUiState,
    collector: FlowCollector<Optional<CategoryMessage>>,
    resource: Resource<CategoryDetail?>?,
) {
    // A message is only looked up for a successful detail while none has been shown yet
    val detail = (if (resource is Resource.Success &&
        !state.categoryMessageShown
    ) {
        resource
    } else {
        null
    })?.data
    val messageFlow: Flow<Optional<CategoryMessage>> = if (detail != null) {
        val useCase = categoryOrderUseCase
        val sellerId = detail.sellerId
        val type = detail.type
        val id = detail.id
        val hasSellerEntryPopup = detail.hasSellerEntryPopup
        val parentSellerId = state.parentSellerId
        // With take(1) on the stored seller id and a single detail seller id, combineLatest emits
        // one pair, so the change check runs once per lookup.
        val combined = io.reactivex.Observable.combineLatest(
            useCase.lastSellerId.take(1),
            io.reactivex.Single.just(sellerId).toObservable(),
            Function2Adapter(SellerIdChangeCheck(useCase, parentSellerId))
        )
        // The mapping to a message runs on a scheduler built from the background executor.
        val messages = combined
            .observeOn(io.reactivex.schedulers.Schedulers.from(AppExecutors.background))
            .flatMap(RxCallbackAdapter(0, AnotherSellerPopupMapper(hasSellerEntryPopup, useCase, type, id)) as io.reactivex.functions.Function<Any?, io.reactivex.Observable<Optional<CategoryMessage>>>)
        // Falls back to an empty message when the Rx chain yields none
        messages.take(1).single(
            Optional<CategoryMessage>()
        ).toFlowable()
            .asFlow()
            .flowOn(useCase.provider.context)
            .catch { emit(Optional()) }
    } else {
        // This branch covers a non-Success resource, null detail data or a message already shown,
        // and emits exactly one empty Optional.
        flowOf(Optional())
    }
    // emitAll suspends until the chosen flow completes; the catch above turns an Rx error into an
    // empty Optional instead of failing this call.
    collector.emitAll(messageFlow)
}
