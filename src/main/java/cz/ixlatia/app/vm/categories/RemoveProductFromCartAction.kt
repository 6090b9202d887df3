package cz.ixlatia.app.vm.categories

import product.data.ProductRemoveData

/**
 * Action to remove products from the cart.
 * The cart source and category type are taken from the current state.
 */
internal suspend fun BaseCategoryViewModel.removeProductFromCartAction(data: ProductRemoveData) {
    // State is read once, so cart source and category type come from the same snapshot.
    val state = uiStateFlow.value
    cartUseCase.removeItem(
        productId = data.productId,
        storeId = data.priceId,
        quantity = data.count,
        source = toCartSource(state.categoryId, state.type, data.priceId, data.storyId, data.teaserId),
        screenId = state.type.toCategoryType()
    )
}
