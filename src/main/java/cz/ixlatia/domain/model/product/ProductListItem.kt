/*
 * Models a product as shown in a list, combining its stock data with an optional sale that
 * overrides price and availability. A sale whose type is NONE is treated everywhere as no sale,
 * through one private helper. The short constructor builds an item from raw fields with no
 * favourite, sale or price, and the copy constructor layers those onto an existing item.
 */
package cz.ixlatia.domain.model.product

import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.PriceExtended
import cz.ixlatia.domain.model.Sale
import cz.ixlatia.domain.model.SaleType
import kotlin.math.min

data class ProductListItem(
    val id: Long,
    val name: String?,
    val images: List<String> = emptyList(),
    val badges: Int,
    val availablePieces: Int,
    val inventoryMessage: String?,
    val textualAmount: String?,
    val priceUnit: String?,
    val flags: Int,
    val weightVariations: Boolean,
    val primaryCategoryId: Long,
    var favorite: Boolean,
    var normalPrice: PriceExtended? = null,
    var sale: Sale?,
    var composition: ProductNutrients? = null,
    val crateSize: Int,
    val crateTrigger: Int,
    val inStock: Boolean,
    val preorderEnabled: Boolean,
) : ListItem {

    /**
     * Wraps the single nullable image URL into the image list, giving an empty list for null;
     * favorite starts false, and sale, normal price and composition start null.
     */
    constructor(
        id: Long,
        name: String?,
        imageUrl: String?,
        badges: Int,
        availablePieces: Int,
        inventoryMessage: String?,
        textualAmount: String?,
        priceUnit: String?,
        flags: Int,
        weightVariations: Boolean,
        primaryCategoryId: Long,
        crateSize: Int,
        crateTrigger: Int,
        inStock: Boolean,
        preorderEnabled: Boolean,
    ) : this(
        id = id,
        name = name,
        images = imageUrl?.let { listOf(it) } ?: emptyList(),
        badges = badges,
        availablePieces = availablePieces,
        inventoryMessage = inventoryMessage,
        textualAmount = textualAmount,
        priceUnit = priceUnit,
        flags = flags,
        weightVariations = weightVariations,
        primaryCategoryId = primaryCategoryId,
        favorite = false,
        sale = null,
        crateSize = crateSize,
        crateTrigger = crateTrigger,
        inStock = inStock,
        preorderEnabled = preorderEnabled,
    )

    /**
     * Delegates through the single-URL constructor, so the copy keeps at most the original's first
     * image; the four extra values are assigned afterwards because that constructor fixes favorite
     * and sale to defaults.
     */
    constructor(
        orig: ProductListItem,
        favorite: Boolean,
        normalPrice: PriceExtended?,
        sale: Sale?,
        composition: ProductNutrients?,
    ) : this(
        id = orig.id,
        name = orig.name,
        imageUrl = orig.imageUrl,
        badges = orig.badges,
        availablePieces = orig.availablePieces,
        inventoryMessage = orig.inventoryMessage,
        textualAmount = orig.textualAmount,
        priceUnit = orig.priceUnit,
        flags = orig.flags,
        weightVariations = orig.weightVariations,
        primaryCategoryId = orig.primaryCategoryId,
        crateSize = orig.crateSize,
        crateTrigger = orig.crateTrigger,
        inStock = orig.inStock,
        preorderEnabled = orig.preorderEnabled,
    ) {
        this.favorite = favorite
        this.normalPrice = normalPrice
        this.sale = sale
        this.composition = composition
    }

    /**
     * Runs body on the sale only when one exists and its type is not NONE, otherwise returns null
     * so callers can fall back with the elvis operator.
     */
    private inline fun <T> ifHasSale(body: Sale.() -> T): T? = sale?.takeIf { it.type != SaleType.NONE }?.body()

    // A last-minute sale counts only its own availability; otherwise the stock pieces are used.
    fun isAvailable(): Boolean =
        (ifHasSale { takeIf { type == SaleType.LAST_MINUTE }?.available } ?: availablePieces) > 0

    // A last-minute sale limits by its own availability; otherwise the lower of stock and sale limit applies.
    fun getAvailable(): Int {
        // With no active sale, Int.MAX_VALUE makes the min below pick the stock count: stock 5
        // gives 5, a regular sale limit of 3 gives 3, and a last-minute sale of 3 returns 3 even
        // with stock 1.
        val saleApiAvailable = ifHasSale { available } ?: Int.MAX_VALUE
        return if (getSaleType() != SaleType.LAST_MINUTE) {
            min(availablePieces, saleApiAvailable)
        } else {
            saleApiAvailable
        }
    }

    override val itemId: Long get() = id

    val imageUrl: String?
        get() = images.firstOrNull()

    /**
     * The active sale's price wins over the normal price; the result is null when neither is set.
     */
    fun getCurrentPrice() = (ifHasSale { price } ?: normalPrice)

    fun hasSale() = ifHasSale { true } ?: false

    fun getSaleId() = ifHasSale { id } ?: -666L

    fun getSaleType() = ifHasSale { type } ?: SaleType.NONE
}
