package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sorting component: turns a failure of the sorting component data into an error resource.
 */
internal suspend fun <T> FlowCollector<Resource<T>>.handleSortingComponentDataError(e: Throwable) {
    // localizedMessage may be null, so the error can arrive without message text.
    emit(Resource.Error(ErrorSource.THROWABLE, e.localizedMessage))
}
