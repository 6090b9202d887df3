/*
 * Emits a single Resource.Error for a failure in the similar-product invoke flow. The error is
 * marked with a throwable source and carries the error's localized message, with no data attached.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * FrameWork Implementation :: Maps Throwable errors to Resource.Error for SimilarProductUseCase.invoke.  <code>SimilarProductInvokeErrorMapper</code>.
 */
object SimilarProductInvokeErrorMapper {
    suspend fun <T> map(collector: FlowCollector<Resource<T>>, error: Throwable) {
        // The message is null when the error carries none.
        collector.emit(
            Resource.Error(
                source = ErrorSource.THROWABLE,
                message = error.localizedMessage
            )
        )
    }
}
