/*
 * Emits a thrown error into the collected flow as a THROWABLE Response.Error that carries its
 * localized message, which may be null.
 */
package cz.ixlatia.app.vm.product

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.product.ProductDetailData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Response<ProductDetailData>>.observeProductDataError(error: Throwable) {
    emit(
        Response.Error<ProductDetailData>(
            source = ErrorSource.THROWABLE,
            message = error.localizedMessage,
        ),
    )
}
