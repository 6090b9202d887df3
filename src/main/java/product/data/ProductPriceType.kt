package product.data

/**
 * A price type as the fixed number toPriceTypeCode gives it (1 normal, 2 premium, ...).
 */
typealias ProductPriceType = Int
