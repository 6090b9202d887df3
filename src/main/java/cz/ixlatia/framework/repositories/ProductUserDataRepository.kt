/*
 * Exposes the remote product source and the user-data cache to the loader, writer and coroutine
 * classes.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.source.ProductRemoteSource
import cz.ixlatia.framework.sources.ProductUserDataCache

class ProductUserDataRepository(
    val remoteSource: ProductRemoteSource,
    val userDataSource: ProductUserDataCache
) {
    suspend fun fetchBatchProductUserData(productIds: List<Long>) {
        // Only a Success with non-null data reaches the cache; any other response, or null data,
        // is skipped silently.
        when (val response = remoteSource.getUserDataForProducts(productIds)) {
            is Response.Success -> response.data?.let {
                userDataSource.saveProductUsers(it)
            }
            else -> Unit
        }
    }
}
