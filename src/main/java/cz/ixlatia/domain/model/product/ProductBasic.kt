/*
 * Holds one product's basic data as an immutable value: identity, catalogue flags, media, seller,
 * prices and stock. Shopping-list and watch-dog flags default to false when the caller omits them.
 */
package cz.ixlatia.domain.model.product

data class ProductBasic(
    val id: Long,
    val name: String,
    val mainCategoryId: Long,
    val priceUnit: String?,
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
    val prices: ProductPricesData,
    val stock: ProductStocksData,
    val favorite: Boolean,
    val countryOriginFlag: String?,
    val inInShoppingList: Boolean = false,
    val watchDogActive: Boolean = false,
    val productStory: ProductStory?
) {
    /**
     * Both properties have no backing field and read from stock on every access, so a copy made
     * with different stock reports that stock's values.
     */
    val deliveryRestriction: String? get() = stock.deliveryRestriction
    val unavailabilityReason: String? get() = stock.unavailabilityReason
}
