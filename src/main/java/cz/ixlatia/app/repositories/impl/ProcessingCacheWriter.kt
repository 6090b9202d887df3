/*
 * Takes a Disposable and ignores it. It then stores an empty Processing resource in the owning
 * repository's product-ids cache under type, category id, filters, sort and size.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.Sort

class ProcessingCacheWriter(
    private val outer: CategoryRepositoryImpl,
    private val filters: FilterSettings,
    private val sort: Sort,
    private val size: Int?,
    private val categoryId: Long?,
    private val type: String
) : (io.reactivex.disposables.Disposable) -> Unit {
    override fun invoke(disposable: io.reactivex.disposables.Disposable) {
        // A null size or category id is passed on unchanged.
        outer.productIdsCacheSource.addToCache(
            type,
            categoryId,
            filters,
            sort,
            size,
            Resource.Processing()
        )
    }
}
