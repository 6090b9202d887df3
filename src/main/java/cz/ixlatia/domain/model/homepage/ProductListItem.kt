package cz.ixlatia.domain.model.homepage

/**
 * An entry of a product list: a product (ProductInfo) or a teaser header (TeaserInfo).
 */
sealed class ProductListItem(val id: Long)
