/*
 * Deletes the user's time slot reservation and feeds the outcome to the homepage view model. An
 * RxJava request is mapped into a Resource stream that starts with Processing and turns errors
 * into values. That stream is converted to a coroutine Flow and passed first through the use case
 * handlers, then through the view model collector.
 */
package cz.ixlatia.app.ui.homepage

import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.viewModelScope
import cz.ixlatia.api.ApiMapFunction
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import cz.ixlatia.api.DispatchingFunctionAdapter
import cz.ixlatia.api.FrontendDataResponseConverter
import cz.ixlatia.app.repositories.ThrowableErrorMapper
import cz.ixlatia.app.repositories.TimeSlotReservationMapper
import cz.ixlatia.app.usecases.homepage.ReservationErrorHandler
import cz.ixlatia.app.usecases.homepage.ReservationResultFlow
import cz.ixlatia.app.usecases.homepage.ReservationResultHandler
import cz.ixlatia.app.vm.homepage.ReservationFailureHandler
import cz.ixlatia.app.vm.homepage.ReservationResultCollector
import cz.ixlatia.domain.common.Resource
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.reactive.asFlow
import cz.ixlatia.api.dto.FrontendDataResponse
import retrofit2.adapter.rxjava2.Result as CallResult

/**
 * Given to the reservation dialog as its cancel action, so each call sends one delete request.
 */
internal class HomepageDataLoader(
    private val fragment: HomepageFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val viewModel = fragment.homeViewModel
        val useCase = viewModel.homepageLayoutUseCase
        val api = useCase.repository.api
        val request = api.api.deleteTimeSlotReservationSingle("v1") as io.reactivex.Single<CallResult<FrontendDataResponse<*>>>
        // The converter is bound to the same api object whose scheduler runs the request.
        val responses = request.map(FrontendDataResponseConverter(api)::invoke)
            .subscribeOn(api.scheduler)
            .toFlowable()
        val results = responses.map(
            DispatchingFunctionAdapter(5, TimeSlotReservationMapper as (Any?) -> Any?)
        )
        // onErrorReturn turns a failed request into a mapped emission instead of ending the stream
        // with an error. startWith makes Processing the first item collectors see.
        val resourceFlow = (
            (results as io.reactivex.Flowable<Any>).onErrorReturn(ApiMapFunction(5, ThrowableErrorMapper as (Any?) -> Any?))
                .startWith(Resource.Processing<Any>())
                .asFlow()
        )
        // The use case stage handles each result and catches its own exceptions before the view
        // model stage sees the flow.
        val useCaseFlow = (
            (ReservationResultFlow(resourceFlow).onEach(ReservationResultHandler(useCase, null))).catch(
                ReservationErrorHandler(null)
            )
        )
        // The Rx chain is subscribed only when launchIn starts collecting. Collection is tied to
        // viewModelScope, so it is cancelled when the ViewModel is cleared.
        useCaseFlow.onEach(ReservationResultCollector(viewModel, null)).catch(
                ReservationFailureHandler(null)
            ).launchIn(viewModel.viewModelScope)
    }
}
