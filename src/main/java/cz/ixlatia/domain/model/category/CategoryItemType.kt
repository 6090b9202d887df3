/*
 * The two kinds of category item: a plain product, or a product with story.
 */
package cz.ixlatia.domain.model.category

enum class CategoryItemType {
    PRODUCT,
    PRODUCT_WITH_STORY
}
