/*
 * Links one tag string to a product id, with an update time.
 */
package cz.ixlatia.domain.model.product

import java.util.Date

data class ProductTag(
    val productId: Long,
    val tag: String,
    val updated: Date,
)
