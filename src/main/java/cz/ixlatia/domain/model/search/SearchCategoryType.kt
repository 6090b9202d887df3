/*
 * Tags each SearchCollection.CategoryItem as a brand, category or special item.
 */
package cz.ixlatia.domain.model.search

enum class SearchCategoryType {
    BRAND,
    CATEGORY,
    SPECIAL_ITEM
}
