/*
 * Cache-saving callback: wraps one ProductUserData in a single-element list and hands it to the
 * cache's batch save.
 */
package cz.ixlatia.framework.repositories

import cz.ixlatia.domain.model.product.ProductUserData

class ProductUserDataCacheWriter(private val repository: ProductUserDataRepository) :
    (ProductUserData) -> Unit {

    override fun invoke(productUserData: ProductUserData) {
        repository.userDataSource.saveProductUsers(listOf(productUserData))
    }
}
