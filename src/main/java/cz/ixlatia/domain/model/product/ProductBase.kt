/*
 * Holds a product's core catalogue data as an immutable value; ProductId aliases Long, so it sets
 * product ids apart from the other Long ids only in name.
 */
package cz.ixlatia.domain.model.product

typealias ProductId = Long

/**
 * As a data class, equality and copy cover every property, including the lists.
 */
data class ProductBase(
    val id: ProductId,
    val name: String,
    val mainCategoryId: Long,
    val unit: String?,
    val amountTextual: String?,
    val badges: List<Badge>,
    val archived: Boolean,
    val premiumOnly: Boolean,
    val favorizable: Boolean,
    val brand: String?,
    val images: List<String>,
    val countries: List<ProductCountry>,
    val weightedItem: Boolean,
    val packageRation: Double,
    val sellerId: Long,
    val flag: String?,
    val attachments: List<Attachment>,
    val infoMessages: List<ProductInfoMessage>,
    val countryOriginFlag: String?,
    val productStory: ProductStory?
)
