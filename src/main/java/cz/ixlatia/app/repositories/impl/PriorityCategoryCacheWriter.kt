/*
 * Takes a Disposable and ignores it. It then stores an empty Processing resource in the owning
 * repository's category-structure cache under type, category id and priority category id.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource

class PriorityCategoryCacheWriter(
    private val outer: CategoryRepositoryImpl,
    private val type: String,
    private val categoryId: Long?,
    private val priorityCategoryId: Long?
) : (io.reactivex.disposables.Disposable) -> Unit {
    override fun invoke(disposable: io.reactivex.disposables.Disposable) {
        outer.categoryStructureCacheSource.addToCache(
            type,
            categoryId,
            priorityCategoryId,
            Resource.Processing()
        )
    }
}
