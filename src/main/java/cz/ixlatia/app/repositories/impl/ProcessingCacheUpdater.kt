package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource
import ls.c_2

internal class ProcessingCacheUpdater(
    private val repository: CategoryRepositoryImpl,
    private val type: String,
    private val categoryId: Long?
) : (c_2) -> Unit {
    /**
     * The argument is ignored; any emission marks this type and category as Processing in the
     * cache.
     */
    override fun invoke(p1: c_2) {
        repository.categoryBaseCacheSource.addToCache(
            type,
            categoryId,
            Resource.Processing()
        )
    }
}
