package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.model.product.ProductUserData
import io.reactivex.Observable

class ProductUserDataLoader(
    private val repository: ProductUserDataRepository,
    private val productId: Long
) : () -> Observable<List<ProductUserData>> {
    /**
     * Reads the local cache only and never triggers a remote fetch.
     */
    override fun invoke() = repository.userDataSource.observeProductUserInfo(productId)
}
