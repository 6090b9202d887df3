/*
 * Pairs a product id with a string impression id as one value.
 */
package cz.ixlatia.domain.model

data class Impression(val productId: Long, val impressionId: String)
