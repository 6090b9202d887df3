/*
 * Records the outcome of a product load in the product cache for a fixed list of requested ids.
 * Processing and error states are copied to every id. A success is matched id by id against the
 * returned products, and any id absent from the response is cached as an error. Each invocation
 * ends in exactly one addToCacheMap call.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductBase

internal class ProductCacheUpdater(
    private val repository: ProductRepositoryImpl,
    private val unavailableIds: List<Long>
) : (Resource<Any>) -> Unit {
    override fun invoke(p1: Resource<Any>) {
        when (p1) {
            is Resource.Processing -> repository.productCache.addToCacheMap(
                unavailableIds.associateWith { Resource.Processing<ProductBase>() }
            )
            is Resource.Error -> repository.productCache.addToCacheMap(
                unavailableIds.associateWith {
                    // Errors keep the source and message of the incoming Resource, unlike the
                    // fixed THROWABLE source used for ids missing from a success.
                    Resource.Error<ProductBase>(p1.source, p1.message)
                }
            )
            is Resource.Success -> {
                @Suppress("UNCHECKED_CAST")
                val loaded = p1.data as List<ProductBase>?
                if (loaded != null) {
                    // If the response holds two products with the same id, associateBy keeps the
                    // later one.
                    val loadedById = loaded.associateBy { it.id }
                    // Requested ids missing from the response are cached as errors
                    repository.productCache.addToCacheMap(
                        unavailableIds.associateWith { id ->
                            val base = loadedById[id]
                            if (base != null) {
                                Resource.Success(base)
                            } else {
                                Resource.Error<ProductBase>(ErrorSource.THROWABLE, "Not loaded from API")
                            }
                        }
                    )
                } else {
                    // A success with null data counts as a failure for every requested id.
                    repository.productCache.addToCacheMap(
                        unavailableIds.associateWith {
                            Resource.Error<ProductBase>(ErrorSource.THROWABLE, "Not loaded from API")
                        }
                    )
                }
            }
        }
    }
}
