package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a failure of the category structure flow into an error resource.
 */
private suspend fun <T> FlowCollector<Resource<T>>.handleCategoryStructureError(e: Throwable) {
    // Every failure is reported with source THROWABLE and its localized message.
    emit(Resource.Error(ErrorSource.THROWABLE, e.localizedMessage))
}
