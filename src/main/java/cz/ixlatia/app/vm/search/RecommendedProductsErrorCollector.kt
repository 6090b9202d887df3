/*
 * Emits an error resource of throwable source into the collecting flow, carrying the exception's
 * localized message, which may be null.
 */
package cz.ixlatia.app.vm.search

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Any>>.RecommendedProductsErrorCollector(e: Throwable) {
            emit(Resource.Error(ErrorSource.THROWABLE, e.localizedMessage))
        }
