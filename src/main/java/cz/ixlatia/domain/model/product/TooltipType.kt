/*
 * Lists the kinds of Tooltip; only CRATES can make Tooltip.isSoldByCrate true.
 */
package cz.ixlatia.domain.model.product

enum class TooltipType {
    CRATES,
    PRODUCT_EXTREME_WEIGHT,
    FRESHNESS_GUARANTEE,
    PARTLY_SOLD_OUT,
    SAME_DAY_DELIVERY_DISCOUNT,
    UNKNOWN
}
