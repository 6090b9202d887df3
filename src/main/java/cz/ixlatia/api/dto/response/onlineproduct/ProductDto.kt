package cz.ixlatia.api.dto.response.onlineproduct

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Product representation of the online product response.
 *
 * Unknown JSON fields are ignored.
 *
 * @param productId The product identifier
 * @param productName Name of the product
 * @param mainCategoryId Main category identifier
 * @param categories Categories the product belongs to
 * @param imgPath Image path
 * @param unavailabilityReason Reason when unavailable
 * @param preorderEnabled Whether preordering is enabled
 * @param unit Unit label
 * @param textualAmount Amount as text
 * @param price Price
 * @param pricePerUnit Price per unit
 * @param recommendedPricePerUnit Recommended price per unit
 * @param originalPrice Original price
 * @param goodPrice Whether the product has a good price
 * @param goodPriceSalePercentage Sale percentage of the good price
 * @param sales Sales of the product
 * @param maxBasketAmount Maximum amount in the basket
 * @param maxBasketAmountReason Reason for the maximum basket amount
 * @param badge Badges of the product
 * @param immediateConsumption Whether the product is for immediate consumption
 * @param watchDogActive Whether watchdog is active for this product
 * @param watchDogEnabled Whether watchdog is enabled for this product
 * @param companyId Company id
 * @param vivino Vivino information
 * @param archived Whether the product is archived
 * @param deliveryRestriction Delivery restriction
 * @param premiumOnly Premium-only flag
 * @param brand Brand name
 * @param availabilityDimension Availability dimension
 * @param inStock Whether the product is in stock
 * @param favourite Whether the product is a favourite
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductDto(
    @JsonProperty("productId")
    val productId: Long,

    @JsonProperty("productName")
    val productName: String?,

    @JsonProperty("mainCategoryId")
    val mainCategoryId: Long?,

    @JsonProperty("categories")
    val categories: List<ProductCategoryDto>?,

    @JsonProperty("imgPath")
    val imgPath: String?,

    @JsonProperty("unavailabilityReason")
    val unavailabilityReason: String?,

    @JsonProperty("preorderEnabled")
    val preorderEnabled: Boolean?,

    @JsonProperty("unit")
    val unit: String?,

    @JsonProperty("textualAmount")
    val textualAmount: String?,

    @JsonProperty("semicaliber")
    val semicaliber: Boolean?,

    @JsonProperty("price")
    val price: ProductPriceDto?,

    @JsonProperty("pricePerUnit")
    val pricePerUnit: ProductPriceDto?,

    @JsonProperty("recommendedPricePerUnit")
    val recommendedPricePerUnit: ProductPriceDto?,

    @JsonProperty("originalPrice")
    val originalPrice: ProductPriceDto?,

    @JsonProperty("goodPrice")
    val goodPrice: Boolean?,

    @JsonProperty("goodPriceSalePercentage")
    val goodPriceSalePercentage: Int?,

    @JsonProperty("sales")
    val sales: List<ProductSaleDto>?,

    @JsonProperty("maxBasketAmount")
    val maxBasketAmount: Int?,

    @JsonProperty("maxBasketAmountReason")
    val maxBasketAmountReason: String?,

    @JsonProperty("badge")
    val badge: List<ProductBadgeDto>?,

    @JsonProperty("immediateConsumption")
    val immediateConsumption: Boolean?,

    @JsonProperty("watchDogActive")
    val watchDogActive: Boolean?,

    @JsonProperty("watchDogEnabled")
    val watchDogEnabled: Boolean?,

    @JsonProperty("companyId")
    val companyId: Int?,

    @JsonProperty("vivino")
    val vivino: ProductVivinoDto?,

    @JsonProperty("archived")
    val archived: Boolean?,

    @JsonProperty("deliveryRestriction")
    val deliveryRestriction: String?,

    @JsonProperty("premiumOnly")
    val premiumOnly: Boolean?,

    @JsonProperty("brand")
    val brand: String?,

    @JsonProperty("availabilityDimension")
    val availabilityDimension: Int?,

    @JsonProperty("inStock")
    val inStock: Boolean?,

    @JsonProperty("favourite")
    val favourite: Boolean?,

    @JsonProperty("inStockByAmount")
    val inStockByAmount: Boolean?,

    @JsonProperty("coo")
    val coo: String?,
)
