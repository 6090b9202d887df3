/*
 * Shared header fields of a category; sellerId falls back to Category.NO_SELLER_ID when it is
 * omitted.
 */
package cz.ixlatia.domain.model.category

data class CategoryBase(
    val id: Long,
    val type: String,
    val name: String,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val categoryImage: String?,
    val sellerId: Long = Category.NO_SELLER_ID,
)
