/*
 * Copies a price-load outcome into the price repository's cache for a fixed list of product ids.
 * Processing and Error are copied to every id, while a Success is indexed by productId so each id
 * gets its own price or an error.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductPricesData

class ProductPriceCacheUpdater(
    private val repository: PriceRepositoryImpl,
    private val unavailableIds: List<Long>
) : (Resource<List<ProductPricesData>>) -> Unit {

    override fun invoke(resource: Resource<List<ProductPricesData>>) {
        when (resource) {
            is Resource.Processing -> repository.cacheSource.addToCacheMap(unavailableIds.map { it to Resource.Processing<ProductPricesData>() }.toMap())
            is Resource.Error -> repository.cacheSource.addToCacheMap(unavailableIds.map { it to Resource.Error<ProductPricesData>(resource.source, resource.message) }.toMap())
            is Resource.Success -> {
                // If two items share a productId, toMap keeps the last one. For ids [1, 2] and
                // data for 1 and 3, id 1 gets Success, id 2 gets "Not loaded from API", and 3 is
                // not written.
                val map = resource.data?.map { it.productId to it }?.toMap()
                if (map != null) {
                    repository.cacheSource.addToCacheMap(
                        unavailableIds.map {
                            map[it]?.let { mapData ->
                                it to Resource.Success(mapData)
                            } ?: it to Resource.Error<ProductPricesData>(
                                ErrorSource.THROWABLE, "Not loaded from API"
                            )
                        }.toMap()
                    )
                } else {
                    // Success with null data writes the same error for every requested id.
                    repository.cacheSource.addToCacheMap(
                        unavailableIds.map {
                            it to Resource.Error<ProductPricesData>(
                                ErrorSource.THROWABLE, "Not loaded from API"
                            )
                        }.toMap()
                    )
                }
            }
        }
    }
}
