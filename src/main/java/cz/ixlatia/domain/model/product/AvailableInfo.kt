/*
 * Enumerates five sections of product information that can be marked as available.
 */
package cz.ixlatia.domain.model.product

enum class AvailableInfo {
    DESCRIPTION, COMPOSITION, SIMILAR_PRODUCTS, OTHER_OF_BRAND, RECIPE
}
