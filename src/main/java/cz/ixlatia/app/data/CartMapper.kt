/*
 * Converts the API's cart responses into the app's cart models: a plain cart becomes CartV2 and a
 * reviewed cart becomes CartReview. toCartReview passes both the cart's own items and each
 * conflict's items through toCartItemReviews, which in turn calls toPriceComposition, toStore and
 * the sale-type mapping. Enum and string codes not listed in a mapping fall back to an UNKNOWN or
 * DEFAULT value rather than failing. Every item built here is stamped with the current time as its
 * update time, so two mappings of the same response differ in that field.
 */
package cz.ixlatia.app.data

import app.cart.items.BannerType
import app.checkout.model.CartBanner
import app.checkout.model.ConflictType
import cz.ixlatia.api.dto.SaleTypeDto
import cz.ixlatia.api.dto.response.PriceCompositionDto
import cz.ixlatia.api.dto.response.cart.CartDto
import cz.ixlatia.api.dto.response.cart.CartItemReviewDto
import cz.ixlatia.api.dto.response.cart.CartReviewDto
import cz.ixlatia.api.dto.response.cart.ConflictTypeDto
import cz.ixlatia.api.dto.response.cart.MessageDto
import cz.ixlatia.api.dto.response.cart.MessageSeverityDto
import cz.ixlatia.api.dto.response.cart.ResultDto
import cz.ixlatia.api.dto.response.address.StoreDto
import cz.ixlatia.app.models.ConflictMessage
import cz.ixlatia.app.models.Store
import cz.ixlatia.app.user.cart.CartCategoryMessage
import cz.ixlatia.app.user.cart.CartItem
import cz.ixlatia.app.user.cart.CartItemSale
import cz.ixlatia.app.user.cart.CartReview
import cz.ixlatia.app.user.cart.CartV2
import cz.ixlatia.app.user.cart.Conflict
import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.app.user.cart.SampleCartItemReview
import cz.ixlatia.app.user.cart.UserMessage
import cz.ixlatia.domain.model.SaleType
import cz.ixlatia.domain.model.store.StoreType
import java.util.Date
import app.mapping.toPrice

/** An item's sync result as [CartItem.syncResult] holds it. */
private const val SYNC_OK = 0
/**
 * Only ResultDto.Error maps to SYNC_ERROR; any other result, including a missing one, maps to
 * SYNC_OK.
 */
private const val SYNC_ERROR = 1

/** An absent price composition becomes an empty one. */
fun toPriceComposition(dto: PriceCompositionDto?): PriceComposition =
    PriceComposition(dto?.prices?.mapValues { it.value.toPrice() } ?: emptyMap())

/**
 * A store with no type, or one this app does not know, gets StoreType.UNKNOWN.
 */
fun toStore(dto: StoreDto): Store = Store(dto.storeId, dto.zoneId, StoreType.fromValue(dto.type.toString()))

/**
 * Builds a CartV2 whose items all report zero availability, because the plain cart response
 * carries no stock figure. A missing current store or destination stays null, but cartItems is
 * mapped directly and has no empty-list fallback.
 */
internal fun toCartV2(dto: CartDto): CartV2 = CartV2(
    cartId = dto.id,
    store = dto.currentStore?.let { toStore(it) },
    destination = dto.destination?.toDestination(),
    cartItems = dto.cartItems.map { item ->
        CartItem.CartItemNormal(
            productId = item.productId,
            priceId = item.priceId,
            amount = item.amount,
            available = 0,
            updated = Date(),
            syncResult =
                if (item.result == ResultDto.Error) SYNC_ERROR
                else SYNC_OK,
            syncErrorMessage = item.resultMessage,
        )
    }
)

/**
 * Maps review items with their sale, conflict message, price composition and sync result. The same
 * function serves the cart's item list and each conflict's item list in toCartReview.
 */
fun toCartItemReviews(cartItems: List<CartItemReviewDto>?): List<CartItem.CartItemReview2> {
    // A null list returns an empty list, so callers never have to handle null here.
    cartItems ?: return emptyList()
    // Each item gets a fresh Date() as its update time, and a missing severityMessage leaves
    // conflictMessage null.
    return cartItems.map { item ->
        CartItem.CartItemReview2(
        productId = item.productId,
        priceId = item.priceId,
        amount = item.amount,
        available = item.available,
        updated = Date(),
        categoryId = item.categoryId,
        sale = item.sale?.let { sale -> CartItemSale(
            id = sale.id,
            type = when (sale.type) {
                // A sale whose type is missing is treated like an explicit NONE. Any SaleTypeDto
                // value not listed below falls to SaleType.UNKNOWN through the else branch.
                null, SaleTypeDto.NONE -> SaleType.NONE
                SaleTypeDto.SALE -> SaleType.SALE
                SaleTypeDto.LONG_TERM_ACTION -> SaleType.LONG_TERM_ACTION
                SaleTypeDto.LAST_MINUTE -> SaleType.LAST_MINUTE
                SaleTypeDto.MULTIPACK -> SaleType.MULTIPACK
                SaleTypeDto.COUPON -> SaleType.COUPON
                SaleTypeDto.PREMIUM -> SaleType.PREMIUM
                SaleTypeDto.RECOMMENDED -> SaleType.RECOMMENDED
                SaleTypeDto.BABY_CLUB -> SaleType.BABY_CLUB
                SaleTypeDto.BUNDLE -> SaleType.BUNDLE
                else -> SaleType.UNKNOWN
            },
            badge = sale.badge,
            multipackCount = sale.multipackCount,
            multipackBadge = sale.multipackBadge,
            endsAt = sale.endsAt,
            expirationType = sale.expirationType,
            silentPromo = sale.silentPromo,
        ) },
        name = item.name,
        textualAmount = item.textualAmount,
        weightVariations = item.weightVariations,
        imageUrl = item.imageUrl,
        conflictMessage = item.severityMessage?.let { ConflictMessage(
            text = it.message,
            severity = it.severity,
        ) },
        priceComposition = toPriceComposition(item.priceComposition),
        syncResult =
            if (item.result == ResultDto.Error) SYNC_ERROR
            else SYNC_OK,
        syncErrorMessage = item.resultMessage
 ) }
}

/**
 * Builds the reviewed cart. The top-level price composition is built inline and gives the same
 * result as toPriceComposition, including an empty map when it is absent. Missing conflictItems
 * and cartBanners become empty lists, while samples and categoryMessages are mapped without a null
 * fallback. In each banner, a type string not matched exactly becomes BannerType.DEFAULT, a
 * missing message becomes an empty string, and a missing closable flag becomes false.
 */
fun toCartReview(dto: CartReviewDto): CartReview = CartReview(
    cartId = dto.cartId,
    store = dto.currentStore?.let { toStore(it) },
    destination = dto.destination?.toDestination(),
    priceComposition = PriceComposition(
        dto.priceComposition?.prices?.mapValues { it.value.toPrice() } ?: emptyMap()
    ),
    cartItems = toCartItemReviews(dto.cartItems),
    conflictItems = dto.conflictItems?.map { conflict ->
        Conflict(
            type = toConflictType(conflict.type),
            cartItemReviews = toCartItemReviews(conflict.items)
        )
    } ?: emptyList(),
    samples = dto.samples.map { sample ->
        SampleCartItemReview(
            productId = sample.productId,
            priceId = sample.priceId,
            amount = sample.amount,
            available = sample.available,
            name = sample.name,
            weightVariations = sample.weightVariations,
            imageUrl = sample.imageUrl
        )
    },
    created = dto.created,
    cartCategoryMessages = dto.categoryMessages.map { categoryMessage ->
        CartCategoryMessage(
            categoryId = categoryMessage.categoryId,
            messages = categoryMessage.messages.map { msg ->
                toCartMessage(msg)
            }
        )
    },
    cartBanners = dto.cartBanners?.map { dto ->
        CartBanner(
            type = dto.type.let { type -> when (type) {
                "REMAINING_ORDERS_WITHOUT_LIMIT_AND_EXPRES" -> BannerType.REMAINING_ORDERS_WITHOUT_LIMIT_AND_EXPRES
                "LOYALTY_REWARD" -> BannerType.LOYALTY_REWARD
                "BABYCLUB" -> BannerType.BABYCLUB
                "ZERO_REMAINING_ORDERS_WITHOUT_LIMIT" -> BannerType.ZERO_REMAINING_ORDERS_WITHOUT_LIMIT
                "PREMIUM_UNLIMITED_ORDERS" -> BannerType.PREMIUM_UNLIMITED_ORDERS
                "PREMIUM_CART_SAVINGS" -> BannerType.PREMIUM_CART_SAVINGS
                "MINIMAL_ORDER_DELIVERY" -> BannerType.MINIMAL_ORDER_DELIVERY
                "REMAINING_ORDERS_WITHOUT_LIMIT" -> BannerType.REMAINING_ORDERS_WITHOUT_LIMIT
                "PREMIUM_MONTHLY_SAVINGS" -> BannerType.PREMIUM_MONTHLY_SAVINGS
                "ESSENTIAL" -> BannerType.ESSENTIAL
                else -> BannerType.DEFAULT
            } },
            message = dto.message ?: "",
            icon = dto.icon,
            progress = dto.progress,
            closable = dto.closable ?: false,
            link = dto.link
        )
    } ?: emptyList()
)

/**
 * Turns a message severity into the integer that UserMessage stores: INFO gives 1, WARNING gives 2
 * and ERROR gives 3. For example, an ERROR message keeps its text and gets severity 3.
 */
fun toCartMessage(msg: MessageDto) = UserMessage(
    message = msg.text,
    severity = when(msg.severity) {
        MessageSeverityDto.INFO -> 1
        MessageSeverityDto.WARNING -> 2
        MessageSeverityDto.ERROR -> 3
        // An unknown severity is ranked the same as WARNING (2), not INFO or ERROR. Because the
        // when has no else branch, it must list every MessageSeverityDto value to compile.
        MessageSeverityDto.UNKNOWN -> 2
    }
)

/**
 * Maps a conflict reason one to one onto the app enum. A null value and any value not listed fall
 * to ConflictType.UNKNOWN.
 */
fun toConflictType(dto: ConflictTypeDto?) = when(dto) {
    ConflictTypeDto.PRODUCT_NOT_ENABLED -> ConflictType.PRODUCT_NOT_ENABLED
    ConflictTypeDto.PRODUCT_UNAVAILABLE -> ConflictType.PRODUCT_UNAVAILABLE
    ConflictTypeDto.LIMITED_INVENTORY -> ConflictType.LIMITED_INVENTORY
    ConflictTypeDto.SALE_EXPIRED -> ConflictType.SALE_EXPIRED
    ConflictTypeDto.CHANGED_TO_SALE -> ConflictType.CHANGED_TO_SALE
    ConflictTypeDto.PRICE_CHANGE -> ConflictType.PRICE_CHANGE
    ConflictTypeDto.SALE_CHANGED -> ConflictType.SALE_CHANGED
    ConflictTypeDto.TOBACCO_NOT_ENABLED -> ConflictType.TOBACCO_NOT_ENABLED
    ConflictTypeDto.ALCOHOL_NOT_ENABLED -> ConflictType.ALCOHOL_NOT_ENABLED
    ConflictTypeDto.PHARMACY_NOT_ENABLED -> ConflictType.PHARMACY_NOT_ENABLED
    ConflictTypeDto.DELIVERY_POINT_PRODUCT_OVERSIZE -> ConflictType.DELIVERY_POINT_PRODUCT_OVERSIZE
    else -> ConflictType.UNKNOWN
}

/**
 * Without this JVM name, the extension and the top-level toConflictType would both compile to a
 * static toConflictType method taking one ConflictTypeDto argument, and the two signatures would
 * clash.
 */
@JvmName("toConflictTypeOf")
fun ConflictTypeDto?.toConflictType() = toConflictType(this)
