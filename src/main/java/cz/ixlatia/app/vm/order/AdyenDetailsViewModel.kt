/*
 * Sends the Adyen payment details to the order review API and passes the reply through three
 * stages in turn: AdyenResponseMapper, then AdyenResultMapper, then AdyenResultHandler, which is
 * built with the use case so it can act on the outcome. The method returns nothing. The final
 * chain's disposable goes to useCase.disposables, and this view model keeps no reference to it.
 */
package cz.ixlatia.app.vm.order

import androidx.lifecycle.ViewModel
import com.fasterxml.jackson.databind.ObjectMapper
import cz.ixlatia.api.AdyenMapFunction
import cz.ixlatia.api.ResponseMapFunction
import cz.ixlatia.api.ResultMapFunction
import cz.ixlatia.api.dto.request.order.SubmitOrderAdditionalRequestDto
import cz.ixlatia.app.adyen.AdyenResultMapper
import cz.ixlatia.app.source.AdyenResponseMapper
import cz.ixlatia.app.useCase.AdyenDetailsUseCase
import cz.ixlatia.app.useCase.AdyenResultHandler
import org.json.JSONObject

class AdyenDetailsViewModel(
    val useCase: AdyenDetailsUseCase
) : ViewModel() {

    fun submitAdyenDetails(details: JSONObject) {
        val source = useCase.adyenRepository.source
        // The details go under a "details" key and are re-read as a Jackson tree, because the
        // request DTO takes a Jackson node and not an org.json object.
        val payload = JSONObject().put("details", details)
        val node = ObjectMapper().readTree(payload.toString())
        val request = SubmitOrderAdditionalRequestDto(SubmitOrderAdditionalRequestDto.DetailsDto(node))
        val response = source.orderReviewApi.submitAdyenDetails(request)
        val mapped = io.reactivex.internal.operators.single.k_2(
            response,
            ResponseMapFunction(9, AdyenResponseMapper.INSTANCE)
        ).k()
        val results = io.reactivex.internal.operators.flowable.w_2(
            mapped,
            AdyenMapFunction(1, AdyenResultMapper.INSTANCE)
        )
        val handled = io.reactivex.internal.operators.flowable.w_2(
            results,
            ResultMapFunction(11, AdyenResultHandler(useCase))
        )
        val executor = ep.c_2.e
        us.a_2.a
        val disposable = handled.r(io.reactivex.internal.schedulers.d_2(executor)).o()
        useCase.disposables.d(disposable)
    }
}
