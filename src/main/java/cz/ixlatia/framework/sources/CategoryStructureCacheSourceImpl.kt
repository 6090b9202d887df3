/*
 * Keeps category structures in memory, keyed by type, category id and priority category id. It
 * exposes each one as a stream that reads the key again from every new cache snapshot. Entries are
 * written with put, and all entries of one type can be dropped at once.
 */
package cz.ixlatia.framework.sources

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.category.CategoryStructure
import cz.ixlatia.domain.source.CategoryStructureCacheSource
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

internal class CategoryStructureCacheSourceImpl : AbstractCache<Resource<CategoryStructure>, CategoryStructureKey>(3600000L, 20), CategoryStructureCacheSource {

    /**
     * Null ids become 0L, so a null categoryId and an explicit 0 land on the same entry.
     * getCategoryStructure builds its key the same way, so reads match writes.
     */
    override fun addToCache(type: String, categoryId: Long?, priorityCategoryId: Long?, item: Resource<CategoryStructure>) =
        CategoryStructureKey(categoryId ?: 0L, priorityCategoryId ?: 0L, type)
            .let { key -> put(key, item) }

    override fun getCategoryStructure(type: String,
                                      categoryId: Long?,
                                      priorityCategoryId: Long?): Flowable<Optional<Resource<CategoryStructure>>> {
        return entriesSubject.toFlowable(BackpressureStrategy.LATEST)
            .map { snapshot ->
                CategoryStructureKey(categoryId ?: 0L, priorityCategoryId ?: 0L, type)
                    .let { key -> snapshot.get(key).toOptional() }
            }
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                // A stream error is replaced by a Resource.Error wrapped in an Optional.
                // distinctUntilChanged then skips snapshots whose value for this key has not
                // changed.
                Resource.Error<CategoryStructure>(ErrorSource.THROWABLE, it.localizedMessage).toOptional() as Optional<Resource<CategoryStructure>>
            }
            .distinctUntilChanged()
    }

    override fun invalidateByType(type: String) = removeWhere { (it as CategoryStructureKey).type == type }
}
