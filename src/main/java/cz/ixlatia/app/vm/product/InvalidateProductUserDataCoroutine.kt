package cz.ixlatia.app.vm.product

// Drops the cached user data of this product.
internal suspend fun ProductDetailViewModel.invalidateProductUserData() {
    // The cache key is "ProductUserInfo" followed by the product id.
    productScopeHolder.productUserDataRepository.userDataSource.cache.database
        .cacheItemDao()
        .deleteByHash("ProductUserInfo" + productId)
}
