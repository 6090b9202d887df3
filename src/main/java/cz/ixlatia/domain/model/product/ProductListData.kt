/*
 * Wraps a product, the price currently chosen for it and per-row display state into one list item,
 * and derives its other values on each access through that price or the product's stock and
 * prices. Stock values are looked up by the current price's id, so without a current price they
 * fall back to null or zero. The item id is the product id.
 */
package cz.ixlatia.domain.model.product

import cz.ixlatia.domain.model.CartState
import cz.ixlatia.domain.model.Image
import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.PriceExtended
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.others.UiMessage
import java.util.Date

data class ProductListData(
  val product: ProductBasic,
  val currentPrice: ProductPrice?,
  val isAvailable: Boolean,
  val isUserPremium: Boolean,
  @get:JvmName("isPremiumEnabled")
  val premiumEnabled: Boolean,
  @get:JvmName("isPremiumPromotionEnabled")
  val premiumPromotionEnabled: Boolean,
  val nutrients: ProductNutrients?,
  val promotionType: PromotionType,
  val images: List<Image>,
  val badges: List<Badge>,
  val cartState: CartState,
  val canAddToCart: Boolean,
  val bundleDescription: String?,
  val topMessage: UiMessage,
) : ListItem {
  val currentPriceId: Long? get() = currentPrice?.id
  val currentPriceType: PriceType? get() = currentPrice?.type
  val currentPriceValue: PriceExtended? get() = currentPrice?.price
  /**
   * Stock is kept per price id; this is null when there is no current price or no stock entry for
   * its id.
   */
  val currentStock: ProductStock?
    get() = currentPrice?.let {
      product.stock.stockByPriceId(it.id)
    }
  val deliveryRestriction: String? get() = product.deliveryRestriction
  val expectedReplenishment: Date? get() = product.stock.expectedReplenishment
  override val itemId: Long get() = product.id

  /**
   * A null current price gives false rather than null.
   */
  val isCurrentLastMinute: Boolean
    get() =
      currentPrice?.type == PriceType.LAST_MINUTE

  val isFavorite: Boolean get() = product.favorite
  val isFavorizable: Boolean get() = product.favorizable
  val isInStock: Boolean get() = product.stock.inStock
  val isPreOrderEnabled: Boolean get() = product.stock.preorderEnabled
  val isPremiumOnly: Boolean get() = product.premiumOnly
  val isWeightVariations: Boolean get() = product.weightedItem

  /**
   * Unlike isCurrentLastMinute, this checks whether the product has any LAST_MINUTE price, even
   * when another price is current.
   */
  fun hasLastMinute(): Boolean = product.prices.price(PriceType.LAST_MINUTE) != null

  /**
   * Returns 0 both when no price is current and when its stock entry is missing.
   */
  val available: Int
    get() {
      val currentPrice = currentPrice ?: return 0
      return product.stock.stockByPriceId(currentPrice.id)?.maxAmount ?: 0
    }

  val mainCategoryId: Long get() = product.mainCategoryId

  /**
   * Null when images is empty.
   */
  val mainImage: Image? get() = images.firstOrNull()

  val name: String get() = product.name
  /**
   * Read from the product's prices, independent of currentPrice.
   */
  val normalPrice: ProductPrice? get() = product.prices.price(0L)
  val priceUnit: String? get() = product.priceUnit
  val saleType: PriceType? get() = currentPriceType
  val textualAmount: String? get() = product.amountTextual
  val toolTips: List<Tooltip> get() = product.stock.tooltips
  val unavailabilityReason: String? get() = product.unavailabilityReason
}
