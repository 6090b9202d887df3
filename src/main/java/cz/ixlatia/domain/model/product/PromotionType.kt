/*
 * Enumerates four promotion kinds: standard, sponsored, featured and differentiated assortment.
 */
package cz.ixlatia.domain.model.product

enum class PromotionType {
    STANDARD, SPONSORED, FEATURED, DIFFERENTIATED_ASSORTMENT
}
