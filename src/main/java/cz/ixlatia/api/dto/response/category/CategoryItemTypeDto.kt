/*
 * Kinds of category items: a plain product or a product with a story.
 */
package cz.ixlatia.api.dto.response.category

enum class CategoryItemTypeDto {
    PRODUCT,
    PRODUCT_WITH_STORY
}
