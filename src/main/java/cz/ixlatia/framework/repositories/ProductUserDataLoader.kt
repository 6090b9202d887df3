/*
 * Loader bound to one productId: invoking it just returns the user-data cache's Flow of Optional
 * info for that product, with no remote access.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.model.product.ProductUserData
import cz.ixlatia.domain.common.Optional
import kotlinx.coroutines.flow.Flow

class ProductUserDataLoader(
    private val repository: ProductUserDataRepository,
    private val productId: Long
) : () -> Flow<Optional<ProductUserData>> {
    override fun invoke(): Flow<Optional<ProductUserData>> = repository.userDataSource.observeProductUserInfo(productId)
}
