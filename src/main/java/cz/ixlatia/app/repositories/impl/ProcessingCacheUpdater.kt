/*
 * When invoked with a Disposable, marks categoryId under type as processing in the category cache
 * and ignores the Disposable; a null categoryId is passed through as is.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource
import io.reactivex.disposables.Disposable

internal class ProcessingCacheUpdater(
    private val repository: CategoryRepositoryImpl,
    private val type: String,
    private val categoryId: Long?
) : (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        repository.categoryBaseCacheSource.addToCache(
            type,
            categoryId,
            Resource.Processing()
        )
    }
}
