package cz.ixlatia.app.vm.homepage

import cz.ixlatia.app.usecases.homepage.closeOrderRating
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.reactive.asFlow

internal suspend fun HomepageViewModel.applyCloseOrderRating(result: Resource<Unit>) {
    // Replaces any earlier close result and keeps the other state fields.
    state.update { it.copy(resOrderRatingClose = ConsumableEvent(result)) }
}

/**
 * Closes the order-rating card of an order: the order's announcement action on the homepage
 * repository (its online-warranty announcement), whose first answer after Processing is the
 * result. A success drops the cached order-rating data; a thrown failure becomes an Error.
 */
class CloseOrderRatingCoroutine(private val viewModel: HomepageViewModel, private val orderId: Long) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val dependencies = viewModel.homepageComponentUseCase
        flow<Resource<*>> {
            val answers = dependencies.repository.disableOnlineWarrantyAnnouncement(orderId) as io.reactivex.Observable<Resource<*>>
            emit(answers.toFlowable(BackpressureStrategy.LATEST).asFlow().first { it !is Resource.Processing<*> })
        }.catch { emitCloseOrderRatingError(it) }
            .collect { result ->
                dependencies.closeOrderRating(result)
                viewModel.applyCloseOrderRating(result as Resource<Unit>)
            }
    }
}
