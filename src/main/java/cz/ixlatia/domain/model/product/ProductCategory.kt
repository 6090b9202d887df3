/*
 * Names one category by id; its level defaults to 0 when none is given.
 */
package cz.ixlatia.domain.model.product

data class ProductCategory(
    val id: Long,
    val name: String,
    val level: Int = 0
)
