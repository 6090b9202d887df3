/*
 * Kinds of search result, which SearchResult uses as its map keys.
 */
package cz.ixlatia.domain.model.search

enum class SearchType {
    PRODUCT,
    CATEGORY,
    PHARMACY
}
