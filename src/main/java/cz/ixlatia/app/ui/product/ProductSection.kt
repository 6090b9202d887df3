/*
 * Closed set of product detail sections, each with a title and items; being sealed, a when over it
 * can cover all three cases.
 */
package cz.ixlatia.app.ui.product

import cz.ixlatia.app.vm.product.ProductDetailListItem

sealed interface ProductSection {

    val title: String
    val items: List<Any>

    /**
     * Only this case narrows its items to ProductDetailListItem and carries an optional item id to
     * scroll to.
     */
    data class ProductInfoSection(
        override val title: String,
        override val items: List<ProductDetailListItem>,
        val itemIdToScrollTo: Long?
    ) : ProductSection

    data class ProductRecipesSection(
        override val title: String,
        override val items: List<Any>
    ) : ProductSection

    data class RelatedProductsSection(
        override val title: String,
        override val items: List<Any>
    ) : ProductSection
}
