package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a failure of the category sort options flow into an error resource.
 */
private suspend fun <T> FlowCollector<Resource<T>>.handleCategorySortOptionsError(e: Throwable) {
    // Only the possibly null localizedMessage is kept, not the throwable itself.
    emit(Resource.Error(ErrorSource.THROWABLE, e.localizedMessage))
}
