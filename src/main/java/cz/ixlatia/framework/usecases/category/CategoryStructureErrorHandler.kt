package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.CoroutineContext

/**
 * Turns a failure of the category structure flow into an error resource.
 */
private suspend fun <T> FlowCollector<Resource<T>>.handleCategoryStructureError(e: Throwable) {
    // Every failure is reported with source THROWABLE and its localized message.
    emit(Resource.Error(ErrorSource.THROWABLE, e.localizedMessage))
}

/**
 * The structure flow as [CategoryStructureUseCase] hands it on: Processing first, the upstream on
 * [context], and a failure anywhere in the chain as one error resource.
 */
internal fun <T> Flow<Resource<T>>.withCategoryStructureStates(context: CoroutineContext): Flow<Resource<T>> =
    onStart { emitCategoryStructureProcessing() }
        .flowOn(context)
        .catch { handleCategoryStructureError(it) }
