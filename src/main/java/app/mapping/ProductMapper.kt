/*
 * Converts product response DTOs into domain models, with one extension function per DTO type and
 * private helpers that turn DTO enums into domain enums. Nested DTOs are mapped by calling the
 * matching helper: a base DTO sends its badges through toBadge, and a stocks DTO sends each sale's
 * expiration through toExpiration. Missing optional values are replaced with fixed defaults here,
 * such as empty lists, -1, false, or true for favorizable, so the domain objects get a default
 * instead of null for those fields. The functions keep no state and can be called in any order.
 */
package app.mapping

import cz.ixlatia.api.dto.response.product.AttachmentDto
import cz.ixlatia.api.dto.response.product.BadgeDto
import cz.ixlatia.api.dto.response.product.BadgeTypeDto
import cz.ixlatia.api.dto.response.product.ExpirationDto
import cz.ixlatia.api.dto.response.product.ExpirationTypeDto
import cz.ixlatia.api.dto.response.product.IngredientDto
import cz.ixlatia.api.dto.response.product.IngredientTypeDto
import cz.ixlatia.api.dto.response.product.ProductBaseDto
import cz.ixlatia.api.dto.response.product.ProductCategoryHierarchyDto
import cz.ixlatia.api.dto.response.product.ProductCompositionDto
import cz.ixlatia.api.dto.response.product.ProductDescriptionDto
import cz.ixlatia.api.dto.response.product.ProductInfoTypeDto
import cz.ixlatia.api.dto.response.product.ProductStocksDto
import cz.ixlatia.api.dto.response.product.ProductStoryDto
import cz.ixlatia.api.dto.response.product.ProductUserDataDto
import cz.ixlatia.api.dto.response.product.TooltipDto
import cz.ixlatia.api.dto.response.product.TooltipTypeDto
import cz.ixlatia.domain.model.product.Allergens
import cz.ixlatia.domain.model.product.Attachment
import cz.ixlatia.domain.model.product.AttachmentType
import cz.ixlatia.domain.model.product.Badge
import cz.ixlatia.domain.model.product.BadgeDescription
import cz.ixlatia.domain.model.product.BadgeType
import cz.ixlatia.domain.model.product.Description
import cz.ixlatia.domain.model.product.Expiration
import cz.ixlatia.domain.model.product.Freshness
import cz.ixlatia.domain.model.product.Ingredient
import cz.ixlatia.domain.model.product.IngredientType
import cz.ixlatia.domain.model.product.IngredientValue
import cz.ixlatia.domain.model.product.Ingredients
import cz.ixlatia.domain.model.product.NutrientValue
import cz.ixlatia.domain.model.product.Nutrients
import cz.ixlatia.domain.model.product.NutrientsSet
import cz.ixlatia.domain.model.product.ProductBase
import cz.ixlatia.domain.model.product.ProductCategory
import cz.ixlatia.domain.model.product.ProductCategoryHierarchy
import cz.ixlatia.domain.model.product.ProductComposition
import cz.ixlatia.domain.model.product.ProductCountry
import cz.ixlatia.domain.model.product.ProductInfoMessage
import cz.ixlatia.domain.model.product.ProductInfoType
import cz.ixlatia.domain.model.product.ProductStock
import cz.ixlatia.domain.model.product.ProductStocksData
import cz.ixlatia.domain.model.product.ProductStory
import cz.ixlatia.domain.model.product.ProductUserData
import cz.ixlatia.domain.model.product.StoryButton
import cz.ixlatia.domain.model.product.Tooltip
import cz.ixlatia.domain.model.product.TooltipType
import java.util.regex.Pattern

/*
 * Mappers DTO -> Domain for the product bounded context.
 */

// ---------- ProductBase ----------

fun ProductBaseDto.toProductBase() = ProductBase(
    id = id,
    name = name,
    mainCategoryId = mainCategoryId,
    unit = unit,
    amountTextual = amountTextual,
    badges = badges.map { it.toBadge() },
    archived = archived,
    premiumOnly = premiumOnly,
    favorizable = favorizable ?: true,
    brand = brand,
    images = images,
    countries = countries.map { ProductCountry(it.name, it.nameId, it.code) },
    weightedItem = weightedItem,
    packageRation = packageRation,
    sellerId = sellerId,
    flag = flag,
    attachments = attachments
        .map { Attachment(it.type.toAttachmentType(), it.url, it.label) }
        .filter { it.type != AttachmentType.UNKNOWN },
    infoMessages = infos.map { ProductInfoMessage(it.type.toProductInfoType(), it.content) },
    countryOriginFlag = countryOfOriginFlagIcon,
    productStory = productStory?.toDomain()
)

// ---------- Badges & stocks ----------

fun BadgeDto.toBadge() = Badge(
    title = title,
    subtitle = subtitle,
    tooltip = tooltip,
    style = style.toBadgeType(),
    description = description?.let {
        // The description object is built only when the DTO carries one; otherwise the badge's
        // description stays null.
        BadgeDescription(it.text, it.icon, it.url)
    }
)

/**
 * Each sale becomes one ProductStock, and one more stock is then appended with priceId 0,
 * maxAmount equal to maxBasketAmount and unlimitedAmount false. So two sales give three stocks,
 * and an empty sales list still gives one stock.
 */
fun ProductStocksDto.toStocksData(): ProductStocksData {
    // The product-level expiration is mapped once here. It is the fallback for any sale without
    // its own expiration and the expiration of the appended stock.
    val expiration = expiration.toExpiration()
    // Every sale keeps its own price id, amount and unlimited flag, but maxBasketAmount is copied
    // from the parent DTO into every stock.
    val availableStocks = sales.map { sale ->
        ProductStock(
            priceId = sale.priceId,
            maxAmount = sale.amount,
            unlimitedAmount = sale.unlimitedAmount,
            expiration = sale.expiration?.toExpiration() ?: expiration,
            maxBasketAmount = maxBasketAmount
        )
    }

    // A null tooltip list becomes an empty list, and a missing freshness becomes Freshness(null)
    // rather than a null field.
    return ProductStocksData(
        productId = productId,
        unavailabilityReason = unavailabilityReason,
        inStock = inStock,
        preorderEnabled = preorderEnabled,
        deliveryRestriction = deliveryRestriction,
        tooltips = tooltips.orEmpty().map { it.toTooltip() },
        expectedReplenishment = expectedReplenishment,
        stocks = availableStocks + ProductStock(
            priceId = 0,
            maxAmount = maxBasketAmount,
            unlimitedAmount = false,
            expiration = expiration,
            maxBasketAmount = maxBasketAmount
        ),
        freshness = freshness?.let { Freshness(it.message) } ?: Freshness(null)
    )
}

/**
 * This is declared on the nullable type so callers can chain it on optional fields. A null
 * receiver gives null, while a present DTO always yields a non-null Expiration, Unknown at worst.
 */
fun ExpirationDto?.toExpiration(): Expiration? {
    // Returning early here lets the rest of the function read type, average, minimal and
    // bestBefore on a non-null receiver.
    if (this == null) return null
    // Any type other than the two handled below goes to the else branch and becomes Unknown.
    return when (type) {
        // Average and minimal durability are passed through unchanged, with no checks on their
        // values.
        ExpirationTypeDto.STANDARD -> Expiration.Standard(
            avgDurability = average,
            minDurability = minimal
        )
        // A best-before type without a bestBefore value falls back to Unknown instead of failing.
        ExpirationTypeDto.BEST_BEFORE -> bestBefore
            ?.let { Expiration.BestBefore(it) }
            ?: Expiration.Unknown
        else -> Expiration.Unknown
    }
}

/**
 * Closable is true only when the DTO says true explicitly, so null means false. A missing
 * triggerAmount or size becomes -1, a missing message becomes an empty string, and a missing
 * actionable becomes false.
 */
fun TooltipDto.toTooltip() = Tooltip(
    type = type.toTooltipType(),
    closable = closable == true,
    triggerAmount = triggerAmount ?: -1,
    size = size ?: -1,
    message = message.orEmpty(),
    actionable = actionable ?: false
)

// ---------- Description ----------

fun ProductDescriptionDto.toDescription(): Description {
    // Content counts as HTML only when it is non-empty and find() matches a tag-like span anywhere
    // in it. "x<br>y" gives Html, and "a < b" gives Plain because no closing bracket follows. "5 <
    // 6 > 4" also counts as HTML, since spaces are allowed inside the brackets.
    val isHtml = !content.isNullOrEmpty() && HTML_TAG_REGEX.matcher(content).find()
    // The choice of variant rests only on that regex match; the content itself is passed on
    // unchanged either way.
    return if (isHtml) {
        // isHtml can only be true when content is non-null and non-empty, so Html never receives
        // empty content.
        Description.Html(productId, content)
    } else {
        // Null content, empty content and text with no match all end up here.
        Description.Plain(productId, content)
    }
}

// ---------- Composition ----------

fun ProductCompositionDto.toComposition(productId: Long) = ProductComposition(
    productId = productId,
    allergens = allergens?.let { Allergens(it.contained, it.possibleContained) }
        ?: Allergens(emptyList(), emptyList()),
    ingredients = Ingredients(
        itemised = ingredients.map { it.toIngredient() },
        plain = ingredientsPlain?.replace("\r\n|\n".toRegex(), "<br>")
    ),
    nutrients = Nutrients(
        sets = nutrients.map { set ->
            NutrientsSet(
                portion = set.portion.orEmpty(),
                values = set.values.values.mapValues { (_, v) ->
                    NutrientValue.Structured(value = v.value, unit = v.unit)
                }
            )
        }
    )
)

/**
 * Nested ingredients are mapped by calling this same function, so the result follows the DTO's
 * nesting to any depth. A null nested list becomes an empty list, and a null value stays null.
 */
fun IngredientDto.toIngredient(): Ingredient = Ingredient(
    type = type.toIngredientType(),
    code = code,
    title = title,
    value = value?.let { IngredientValue(it.value, it.unit) },
    url = url,
    ingredients = ingredients?.map { it.toIngredient() } ?: emptyList()
)

// ---------- Category hierarchy ----------

fun ProductCategoryHierarchyDto.toCategoryHierarchy() = ProductCategoryHierarchy(
    productId = productId,
    categories = categories.map { ProductCategory(it.categoryId, it.name, it.level) }
)

// ---------- User data ----------

fun ProductUserDataDto.toUserData() = ProductUserData(
    id = id,
    shoppingListIds = shoppingListIds,
    favorite = favorite,
    watchDogActive = watchDogActive,
    shoppingRoutine = shoppingRoutine
)

// ---------- Enum mappers ----------

private fun BadgeTypeDto.toBadgeType(): BadgeType = when (this) {
    // Each listed DTO constant maps to the domain constant of the same meaning. Any DTO constant
    // that has no branch here, including one added later, falls to else and becomes UNKNOWN
    // without any error.
    BadgeTypeDto.DISCOUNT                -> BadgeType.DISCOUNT
    BadgeTypeDto.PREMIUM                 -> BadgeType.PREMIUM
    BadgeTypeDto.BABY_CLUB               -> BadgeType.BABY_CLUB
    BadgeTypeDto.MULTIPACK               -> BadgeType.MULTIPACK
    BadgeTypeDto.BEST_BEFORE             -> BadgeType.BEST_BEFORE
    BadgeTypeDto.EXPIRATION              -> BadgeType.EXPIRATION
    BadgeTypeDto.PREMIUM_ONLY            -> BadgeType.PREMIUM_ONLY
    BadgeTypeDto.FRESHLY_HARVESTED       -> BadgeType.FRESHLY_HARVESTED
    BadgeTypeDto.EXPIPRING               -> BadgeType.EXPIRING
    BadgeTypeDto.BEST_BUY                -> BadgeType.BEST_BUY
    BadgeTypeDto.FRESHLY_CUT             -> BadgeType.FRESHLY_CUT
    BadgeTypeDto.EXPIRING_3_DAYS         -> BadgeType.EXPIRING_3_DAYS
    BadgeTypeDto.BASKET_LIMIT            -> BadgeType.BASKET_LIMIT
    BadgeTypeDto.REUSABLE_PACKAGE        -> BadgeType.REUSABLE_PACKAGE
    BadgeTypeDto.RECOMMENDED             -> BadgeType.RECOMMENDED
    BadgeTypeDto.NEW                     -> BadgeType.NEW
    BadgeTypeDto.FRESHLY_BAKED           -> BadgeType.FRESHLY_BAKED
    BadgeTypeDto.NEEDS_BAKING            -> BadgeType.NEEDS_BAKING
    BadgeTypeDto.FROZEN                  -> BadgeType.FROZEN
    BadgeTypeDto.CHILLED                 -> BadgeType.CHILLED
    BadgeTypeDto.LONG_SHELF_LIFE         -> BadgeType.LONG_SHELF_LIFE
    BadgeTypeDto.MAKRO_PRODUCT           -> BadgeType.MAKRO_PRODUCT
    BadgeTypeDto.FARMER_PRODUCT          -> BadgeType.FARMER_PRODUCT
    BadgeTypeDto.PREMIUM_PRODUCT         -> BadgeType.PREMIUM_PRODUCT
    BadgeTypeDto.MATURED_MEAT            -> BadgeType.MATURED_MEAT
    BadgeTypeDto.BIO                     -> BadgeType.BIO
    BadgeTypeDto.MATURE_ONLY             -> BadgeType.MATURE_ONLY
    BadgeTypeDto.TO_IMMEDIATE_CONSUMPTION -> BadgeType.TO_IMMEDIATE_CONSUMPTION
    BadgeTypeDto.CUSTOMER_COMPETITION    -> BadgeType.CUSTOMER_COMPETITION
    BadgeTypeDto.COLD_BEER               -> BadgeType.COLD_BEER
    BadgeTypeDto.GIFT_ITEM               -> BadgeType.GIFT_ITEM
    BadgeTypeDto.DRY_AGED                -> BadgeType.DRY_AGED
    BadgeTypeDto.PHARMACY_PRODUCT        -> BadgeType.PHARMACY_PRODUCT
    BadgeTypeDto.SILENT_PROMO            -> BadgeType.SILENT_PROMO
    BadgeTypeDto.GROUP_DISCOUNT          -> BadgeType.GROUP_DISCOUNT
    else                                 -> BadgeType.UNKNOWN
}

/**
 * Only ADDITIVE and COMPONENT are recognised, and every other ingredient type becomes UNKNOWN.
 */
private fun IngredientTypeDto.toIngredientType(): IngredientType = when (this) {
    IngredientTypeDto.ADDITIVE      -> IngredientType.ADDITIVE
    IngredientTypeDto.COMPONENT     -> IngredientType.COMPONENT
    else                            -> IngredientType.UNKNOWN
}

/**
 * The receiver is nullable, so a tooltip with no type reaches else and becomes UNKNOWN, the same
 * as an unlisted constant.
 */
private fun TooltipTypeDto?.toTooltipType(): TooltipType = when (this) {
    TooltipTypeDto.CRATES                    -> TooltipType.CRATES
    TooltipTypeDto.PRODUCT_EXTREME_WEIGHT    -> TooltipType.PRODUCT_EXTREME_WEIGHT
    TooltipTypeDto.FRESHNESS_GUARANTEE       -> TooltipType.FRESHNESS_GUARANTEE
    TooltipTypeDto.PARTLY_SOLD_OUT           -> TooltipType.PARTLY_SOLD_OUT
    TooltipTypeDto.SAME_DAY_DELIVERY_DISCOUNT -> TooltipType.SAME_DAY_DELIVERY_DISCOUNT
    else                                     -> TooltipType.UNKNOWN
}

/**
 * Only PHARMACY_LEAFLET keeps its meaning. toProductBase filters out attachments mapped to
 * UNKNOWN, so attachments of any other type never reach the domain model.
 */
private fun AttachmentDto.AttachmentTypeDto.toAttachmentType(): AttachmentType = when (this) {
    AttachmentDto.AttachmentTypeDto.PHARMACY_LEAFLET -> AttachmentType.PHARMACY_LEAFLET
    else -> AttachmentType.UNKNOWN
}

/**
 * With no else branch, this when must cover every ProductInfoTypeDto constant. Adding a constant
 * to the DTO enum stops compilation until a branch is added here.
 */
private fun ProductInfoTypeDto.toProductInfoType(): ProductInfoType = when (this) {
    ProductInfoTypeDto.PHARMACY_INFO -> ProductInfoType.PHARMACY_INFO
    ProductInfoTypeDto.UNKNOWN       -> ProductInfoType.UNKNOWN
}

/**
 * The story's fields are copied one to one, and the optional button is built only when the DTO has
 * one; otherwise it stays null.
 */
private fun ProductStoryDto.toDomain() = ProductStory(
    id = id,
    cardColor = cardColor,
    textColor = textColor,
    backgroundImage = backgroundImage,
    icon = icon,
    headerImage = headerImage,
    text = text,
    title = title,
    button = button?.let { StoryButton(it.text, it.link) }
)

// ---------- Regex used by html-detection ----------

// Anything between < and > that's not a quoted string - good-enough HTML detection
private val HTML_TAG_REGEX = Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>")
