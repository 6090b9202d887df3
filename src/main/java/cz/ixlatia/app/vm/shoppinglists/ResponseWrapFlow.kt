package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.domain.common.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import vm.ProductInfoUiModel

/**
 * Flow operator that wraps every upstream emission into a [Response].
 *
 * Behavior:
 * - Forwards every emission unchanged as [Response.Success].
 * - Propagates upstream exceptions without conversion.
 *
 * @param upstream Source Flow producing [ProductInfoUiModel].
 */
class ResponseWrapFlow(
    private val upstream: ProductInfoFlow,
) : Flow<Response<ProductInfoUiModel?>> {
    override suspend fun collect(collector: FlowCollector<Response<ProductInfoUiModel?>>) {
        upstream.collect(ResponseWrapCollector(collector))
    }

    class ResponseWrapCollector(
        private val downstream: FlowCollector<Response<ProductInfoUiModel?>>,
    ) : FlowCollector<ProductInfoUiModel?> {
        override suspend fun emit(value: ProductInfoUiModel?) {
            // Every value, null included, becomes Success, so a null model is indistinguishable by
            // Response type; exceptions from upstream still reach the collector unchanged.
            downstream.emit(Response.Success(value))
        }
    }
}

/** Wraps each row model into a Success. */
fun ProductInfoFlow.responseWrapFlow() = ResponseWrapFlow(this)
