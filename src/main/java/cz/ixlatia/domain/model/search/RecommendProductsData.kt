/*
 * Pairs a recommended product's list data with its cart state.
 */
package cz.ixlatia.domain.model.search

import cz.ixlatia.domain.model.CartState
import cz.ixlatia.domain.model.product.ProductListData

data class RecommendProductsData(
    val product: ProductListData,
    val cartState: CartState
)
