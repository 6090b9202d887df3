/*
 * Caches CategoryStructure per type, category id and priority category id, and reads come back as
 * a Flowable of Optional.
 */
package cz.ixlatia.domain.source

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.CategoryStructure
import io.reactivex.Flowable

interface CategoryStructureCacheSource {
    fun getCategoryStructure(type: String, categoryId: Long?, priorityCategoryId: Long?):
            Flowable<Optional<Resource<CategoryStructure>>>

    fun invalidateByType(type: String)

    /**
     * Takes the same three values that getCategoryStructure reads by, with both ids nullable.
     */
    fun addToCache(type: String, id: Long?, priorityCategoryId: Long?, item: Resource<CategoryStructure>)
}
