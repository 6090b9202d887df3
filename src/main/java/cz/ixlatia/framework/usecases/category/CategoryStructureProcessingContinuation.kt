package cz.ixlatia.framework.usecases.category

import cz.ixlatia.domain.common.Resource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a processing state for the category structure flow.
 */
internal suspend fun <T> FlowCollector<Resource<T>>.emitCategoryStructureProcessing() {
    // The processing state is emitted with no data passed to it.
    emit(Resource.Processing())
}
