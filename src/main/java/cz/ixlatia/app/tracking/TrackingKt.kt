/*
 * Builds analytics event extras for cart, checkout and purchase events, and dispatches AddToCart
 * from a product detail. Both cartItemEvent builders write the same core keys and turn category
 * paths into ItemIdName lists through toCategoryItems. checkoutItems builds one extras map per
 * reviewed cart item. purchaseEvent wraps the order's GTM data in a Transaction.
 * trackAddToCartWithPrimaryCategory looks up the product's primary category hierarchy and fires
 * the event once a non-processing resource arrives.
 */
package cz.ixlatia.app.tracking

import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.EventExtras
import app.analytics.ItemIdName
import app.analytics.ScreenId
import app.analytics.Transaction
import app.analytics.TransactionItem
import cz.ixlatia.app.user.cart.CartItem
import cz.ixlatia.app.vm.cart.CartItemProduct
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.order.OrderSummary
import cz.ixlatia.domain.model.product.ProductCategory
import cz.ixlatia.domain.model.product.ProductListData
import cz.ixlatia.domain.repository.ProductRepository
import app.mapping.toPaymentTypeDto
import org.koin.core.context.GlobalContext
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList

/**
 * Builds the event extras of a cart item product together with its primary category path
 */
fun CartItemProduct.cartItemEvent(
    itemCount: Int,
    primaryCatPath: List<ProductCategory>,
    screenId: ScreenId
): EventExtras {
    // A missing original price still builds the event, with productPrice 0.0 and a null
    // priceCurrency.
    val price = originalPrice
    return EventExtras(
        hashMapOf<String, Any?>(
            "itemId" to itemId,
            "productName" to productName,
            "promo" to saleType.toString(),
            "productPrice" to (price?.price ?: 0.0),
            "priceCurrency" to price?.currencyCode,
            "quantity" to itemCount,
            "primaryCatPath" to primaryCatPath.toCategoryItems(),
            "screenId" to screenId
        )
    )
}

/**
 * Shared between AddToCart and RemoveFromCart
 */
fun ProductListData.cartItemEvent(
    itemCount: Int,
    primaryCatPath: List<ProductCategory>,
    screenId: ScreenId
): EventExtras {
    // The price sits two nullable levels deep. A null at either level gives productPrice 0.0 and a
    // null currency. productIsFavorite is the only key this builder adds over the CartItemProduct
    // variant.
    val price = currentPrice
    return EventExtras(
        hashMapOf<String, Any?>(
            "itemId" to product.id,
            "productName" to name,
            "promo" to saleType.toString(),
            "productPrice" to (price?.price?.price ?: 0.0),
            "priceCurrency" to price?.price?.currencyCode,
            "quantity" to itemCount,
            "productIsFavorite" to isFavorite,
            "primaryCatPath" to primaryCatPath.toCategoryItems(),
            "screenId" to screenId
        )
    )
}

/**
 * Creates ItemIdName from the ProductCategory
 */
internal fun List<ProductCategory>?.toCategoryItems(): List<ItemIdName> =
    this?.map { ItemIdName(it.id, it.name) }.orEmpty()

/**
 * Maps each item in the cart to a list of extras
 */
internal fun List<CartItem.CartItemReview2>.checkoutItems(screenId: ScreenId): ArrayList<EventExtras> {
    // The capacity is preset to the list size because exactly one extras map is added per item, in
    // list order. An empty list returns an empty ArrayList.
    val eventExtras = ArrayList<EventExtras>(size)
    forEach { item: CartItem.CartItemReview2 ->
        val extras = hashMapOf<String, Any?>(
            "itemId" to item.productId,
            "productName" to item.name,
            "promo" to item.sale?.type?.toString()
        )
        // The price keys are only present when the item has a price
        item.priceComposition?.prices?.get("item")?.let { price ->
            extras["productPrice"] = price.amount
            extras["priceCurrency"] = price.currency
        }
        // quantity and screenId are set for every item, whether or not it has a price.
        extras["quantity"] = item.amount
        extras["screenId"] = screenId
        eventExtras.add(EventExtras(extras))
    }
    return eventExtras
}

/**
 * Builds the purchase event extras from the GTM data of the order
 */
internal fun OrderSummary.purchaseEvent(): EventExtras {
    // When gtmData is null, the transaction key maps to null while screenId is still set to Order.
    val gtmData = gtmData
    return EventExtras(
        hashMapOf<String, Any?>(
            "transaction" to gtmData?.let {
                // Missing products give an empty item list and a revenue sum of 0.0. An item with
                // no price is sent as 0.0 with a null currency.
                val items = it.products?.map { product ->
                    TransactionItem(
                        product.id,
                        product.name,
                        product.categoryId.toString(),
                        product.price?.amount ?: 0.0,
                        product.quantity,
                        product.price?.currency
                    )
                }.orEmpty()
                // The sum adds each item.price multiplied by its quantity. For example,
                // prices 2.5 x2 and 4.0 x1 give 9.0.
                Transaction(
                    transactionId,
                    it.totalPrice?.amount,
                    it.shippingPrice?.amount,
                    items.map { item -> (item.price ?: 0.0) * (item.amount ?: 0) }.sum(),
                    it.taxes?.amount,
                    it.affiliation,
                    it.paymentMethod?.toPaymentTypeDto()?.serverValue,
                    null,
                    null,
                    it.currency,
                    items
                )
            },
            "screenId" to ScreenId.Order
        )
    )
}

/**
 * Dispatches AddToCart for this product on the ProductDetail screen after the repository reports
 * its primary category hierarchy.
 */
fun CartItemProduct.trackAddToCartWithPrimaryCategory(amount: Int) {
    // The tracker and the repository are both resolved from the global Koin context on each call,
    // so Koin must be started first.
    val appTracker = GlobalContext.get().get<AnalyticsTracker>()
    // Processing resources are skipped. Each later emission sends one AddToCart event on the main
    // thread with its categories, or with an empty list if the resource has no data.
    // onBackpressureLatest keeps only the newest pending resource when the main thread lags. An
    // error sends a single event with an empty category path, and the empty subscribe callbacks
    // then swallow it.
    GlobalContext.get().get<ProductRepository>().getPrimaryCategoryHierarchy(itemId)
        .filter { !(it is Resource.Processing<*>) }
        .map { it?.data?.categories.orEmpty() }
        .observeOn(AndroidSchedulers.mainThread())
        .onBackpressureLatest()
        .doOnNext { appTracker.dispatchEvent(AnalyticsEventType.AddToCart, cartItemEvent(amount, it, ScreenId.ProductDetail)) }
        .doOnError { appTracker.dispatchEvent(AnalyticsEventType.AddToCart, cartItemEvent(amount, emptyList(), ScreenId.ProductDetail)) }
        .subscribe({}, {})
}
