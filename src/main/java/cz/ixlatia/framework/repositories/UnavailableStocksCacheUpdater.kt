/*
 * Writes a per-product stock state into the repository's cache map for a fixed list of product
 * ids. It is built with those ids and then invoked with each Resource emitted for the batch
 * request. The overall state is spread to every id: Processing or Error goes to all of them alike.
 * A Success is matched product by product.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductStocksData

/**
 * unavailableIds decides which keys are written; stock entries for other product ids in the
 * response are ignored.
 */
internal class UnavailableStocksCacheUpdater(
    private val repository: StockRepositoryImpl,
    private val unavailableIds: List<Long>
) : (Resource<List<ProductStocksData>>) -> Unit {

    // Every requested id gets a cache entry; ids missing from a successful response are cached as errors.
    override operator fun invoke(productStocksDataListResource: Resource<List<ProductStocksData>>) =
        when (productStocksDataListResource) {
            is Resource.Processing -> repository.cacheSource.addToCacheMap(
                unavailableIds.associateWith { Resource.Processing<ProductStocksData>() }
            )
            is Resource.Error -> repository.cacheSource.addToCacheMap(
                unavailableIds.associateWith {
                    // Every id receives its own Error that copies the batch error's source and
                    // message.
                    Resource.Error<ProductStocksData>(
                        productStocksDataListResource.source,
                        productStocksDataListResource.message
                    )
                }
            )
            is Resource.Success -> productStocksDataListResource.data?.let { productStocksDataList ->
                productStocksDataList.associateBy { it.productId }.let { productStocksDataMap ->
                    repository.cacheSource.addToCacheMap(
                        unavailableIds.associate { productId ->
                            productId to (productStocksDataMap[productId]?.let {
                                // For example, ids [1, 2, 3] with response data for products 1 and
                                // 3 cache Success for 1 and 3 and an Error for 2. If the response
                                // lists a productId twice, associateBy keeps the last entry.
                                Resource.Success(it)
                            } ?: Resource.Error(
                                source = ErrorSource.THROWABLE,
                                message = "Not loaded from API"
                            ))
                        }
                    )
                }
            } ?: repository.cacheSource.addToCacheMap(
                unavailableIds.associate {
                    // A Success that carries null data is treated as if nothing loaded, so every
                    // id is cached as this error.
                    it to Resource.Error(source = ErrorSource.THROWABLE, message = "Not loaded from API")
                }
            )
        }

}
