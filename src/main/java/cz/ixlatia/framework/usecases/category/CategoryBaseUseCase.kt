/*
 * Exposes the repository's category base as a coroutine Flow of Resource. The reactive source is
 * converted with asFlow, Processing is emitted first, and upstream work runs on the
 * ContextSource's context.
 */
package cz.ixlatia.framework.usecases.category

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryBase
import cz.ixlatia.domain.repository.CategoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.reactive.asFlow

class CategoryBaseUseCase(
    private val repository: CategoryRepository,
    private val dispatchers: ContextSource,
) {
    /**
     * Because flowOn comes before catch, catch runs in the collector's context and turns any
     * exception from the operators above into one Error.
     */
    operator fun invoke(id: Long?, type: String): Flow<Resource<CategoryBase?>> =
        repository.getCategoryBase(type, id)
            .asFlow()
            .onStart { emitProcessing() }
            .flowOn(dispatchers.getContext())
            .catch { emitError(it) }
}
