/*
 * Wraps an optional freshness message for a product.
 */
package cz.ixlatia.domain.model.product

data class Freshness(val message: String?)
