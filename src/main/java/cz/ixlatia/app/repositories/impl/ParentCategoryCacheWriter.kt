/*
 * Writes each category-list Result into the owning repository's subcategories cache after
 * converting it with resultToResource. The entry is keyed by type, parent id and filter settings.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.FilterSettings
import cz.ixlatia.domain.model.ProductCategory
import cz.ixlatia.framework.resultToResource

class ParentCategoryCacheWriter(
    private val outer: CategoryRepositoryImpl,
    private val type: String,
    private val parentId: Long?,
    private val filters: FilterSettings
) : (Result<List<ProductCategory>>) -> Unit {
    override fun invoke(it: Result<List<ProductCategory>>) {
        when (val resource = it.resultToResource()) {
            is Resource.Error -> {
                // An error is stored with source THROWABLE, whatever source the converted resource
                // had. Only its message is kept, and any payload or type is dropped.
                outer.subcategoriesCacheSource.addToCache(
                    type,
                    parentId,
                    filters,
                    Resource.Error(
                        source = ErrorSource.THROWABLE,
                        message = resource.message
                    )
                )
            }
            is Resource.Processing -> {
                // A Processing entry is stored empty, without any data the converted resource
                // carried.
                outer.subcategoriesCacheSource.addToCache(
                    type,
                    parentId,
                    filters,
                    Resource.Processing()
                )
            }
            is Resource.Success -> {
                // Success is stored exactly as converted, data included.
                outer.subcategoriesCacheSource.addToCache(
                    type,
                    parentId,
                    filters,
                    resource
                )
            }
        }
    }
}
