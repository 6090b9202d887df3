/*
 * A sealed set of two product sections: similar products and same-brand products. Each has a
 * title, a list of ProductInfo and an itemId fixed by its variant.
 */
package app.model.product

import cz.ixlatia.domain.model.homepage.ProductInfo

sealed interface ProductSection {
    val products: List<ProductInfo>
    val sectionTitle: String

    /**
     * The id depends only on the variant, never on the instance's contents, so every similar
     * section reports 1 and every same-brand section reports 2.
     */
    val itemId: Long

    data class SimilarProductSection(
        override val sectionTitle: String,
        override val products: List<ProductInfo>,
    ) : ProductSection {
        override val itemId: Long
            get() = ITEM_ID_SIMILAR_PRODUCTS

        companion object {
            private const val ITEM_ID_SIMILAR_PRODUCTS = 1L
        }
    }

    data class SameBrandProductSection(
        override val sectionTitle: String,
        override val products: List<ProductInfo>,
    ) : ProductSection {
        override val itemId: Long
            get() = ITEM_ID_SAME_BRAND
        companion object {
            private const val ITEM_ID_SAME_BRAND = 2L
        }
    }
}
