/*
 * Turns the outcome of a category load into cache entries for a fixed list of requested ids, all
 * stored under one type key. The incoming Result is first mapped to a Resource. Error and
 * processing states are copied to every requested id, while a success is matched id by id against
 * the returned categories.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Result
import cz.ixlatia.domain.model.category.CategoryBase
import cz.ixlatia.framework.resultToResource

internal class CategoryCacheUpdater(
    private val repository: CategoryRepositoryImpl,
    private val type: String,
    private val unavailableIds: List<Long>
) : (Result<Any>) -> Unit {
    override fun invoke(p1: Result<Any>) {
        val result = p1.resultToResource()
        when (result) {
            is Resource.Error -> addToCache(type) {
                Resource.Error(ErrorSource.THROWABLE, result.message)
            }
            is Resource.Processing -> addToCache(type) {
                Resource.Processing()
            }
            is Resource.Success -> {
                @Suppress("UNCHECKED_CAST")
                val castedData = result.data as List<CategoryBase>?
                if (castedData != null) {
                    // Indexing by id makes each lookup below direct; if two returned categories
                    // share an id, associateBy keeps the later one.
                    val loadedById = castedData.associateBy { it.id }
                    // Requested ids missing from the response are cached as errors
                    repository.categoryBaseCacheSource.addToCache(
                        type,
                        unavailableIds.associateWith { id ->
                            val base = loadedById[id]
                            if (base != null) {
                                Resource.Success(base)
                            } else {
                                Resource.Error<CategoryBase>(
                                    ErrorSource.THROWABLE,
                                    "Not loaded from API"
                                )
                            }
                        })
                } else {
                    // A success whose data is null is treated as a failure for every requested id.
                    addToCache(type) {
                        Resource.Error(
                            ErrorSource.THROWABLE,
                            "Not loaded from API"
                        )
                    }
                }
            }
        }
    }

    /**
     * Calls createResource once per requested id and stores the whole map under type in a single
     * addToCache call.
     */
    private fun addToCache(
        type: String,
        createResource: () -> Resource<CategoryBase>
    ) {
        repository.categoryBaseCacheSource.addToCache(
            type,
            unavailableIds.associateWith { createResource() }
        )
    }
}
