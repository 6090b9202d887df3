/*
 * Keeps the cart's stored items and its pending changes in memory and publishes each as a list
 * through a BehaviorSubject. Writers (save for items; insert, replaceAll and deleteAll for
 * changes) change a private mutable list and then push a fresh copy to the matching subject, so
 * each subject holds the latest snapshot. Readers map those subjects into Flowables subscribed on
 * the storage executor, keeping only the latest value under backpressure. observeItem joins the
 * two streams for one product and lets CartStateCombiner turn them into cart states.
 */
package cz.ixlatia.app.user.cart.storage

import cz.ixlatia.app.user.cart.CartItem
import cz.ixlatia.app.user.cart.CartItemChange
import cz.ixlatia.domain.model.CartState
import executors.AppExecutors
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * In-memory storage of cart items and pending cart changes.
 */
class CartStorageImpl : CartStorage {

    /**
     * Starts with an empty list, so combineLatest in observeItem can emit before save is first
     * called.
     */
    private val cartItemsSubject = BehaviorSubject.createDefault(emptyList<CartItemCacheItem>())
    private val cartItemsCache = mutableListOf<CartItemCacheItem>()
    private val changesSubject = BehaviorSubject.createDefault(emptyList<CartItemChangeCacheItem>())
    /**
     * Changes in insertion order: insert appends, while replaceAll and deleteAll remove.
     */
    private val pendingChanges = mutableListOf<CartItemChangeCacheItem>()

    override fun observeItem(productId: Long): Flowable<List<CartState>> {
        // Re-runs the combiner whenever either filtered list emits.
        return Flowable.combineLatest(
            cartItemsSubject.map {
                it.filter { it.productId == productId }
            }.subscribeOn(Schedulers.from(AppExecutors.storage))
                .toFlowable(BackpressureStrategy.LATEST),
            changesSubject.map {
                // Only changes for this product reach the combiner, sorted by CartItemComparator.
                it.filter { it.productId == productId }.sortedWith(CartItemComparator<Any>())
            }.subscribeOn(Schedulers.from(AppExecutors.storage))
                .toFlowable(BackpressureStrategy.LATEST),
            CartStateCombiner
        ).subscribeOn(Schedulers.from(AppExecutors.storage))
    }

    override fun insert(productChange: CartItemChange) {
        pendingChanges.add(
            CartItemChangeCacheItem(
                productId = productChange.productId,
                name = productChange.name,
                imageUrl = productChange.imageUrl,
                saleId = productChange.priceId,
                amount = productChange.amount,
                type = productChange.type,
                changeId = productChange.changeId,
                source = productChange.source,
                updated = productChange.updated
            )
        )
        // Publishing a copy keeps lists already emitted unaffected by later edits to
        // pendingChanges.
        changesSubject.onNext(pendingChanges.toList())
    }

    override fun getAllItems(): Flowable<List<CartItemChange>> {
        return changesSubject.map {
            it.map {
                // The id comes from the product id's hash, so product 42 gets id 42, and all
                // changes for one product share an id.
                CartItemChange(
                    id = it.productId.hashCode().toLong(),
                    productId = it.productId,
                    name = it.name,
                    imageUrl = it.imageUrl,
                    priceId = it.saleId,
                    amount = it.amount,
                    type = it.type,
                    changeId = it.changeId,
                    source = it.source,
                    updated = it.updated
                )
            }
        }.subscribeOn(Schedulers.from(AppExecutors.storage))
            .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun replaceAll(productChanges: List<CartItemChange>) {
        for (item in productChanges) {
            // Drops every pending change whose product and sale both match a given change; nothing
            // is added, so an empty input only republishes the current list.
            pendingChanges.removeIf { it.productId == item.productId && it.saleId == item.priceId }
        }
        changesSubject.onNext(pendingChanges.toList())
    }

    override fun deleteAll() {
        pendingChanges.clear()
        changesSubject.onNext(pendingChanges.toList())
    }

    override fun save(list: ArrayList<CartItem>) {
        // Clearing first makes save a full replacement, not a merge.
        cartItemsCache.clear()
        cartItemsCache.addAll(
            list.map { item ->
                CartItemCacheItem(
                    productId = item.productId,
                    saleId = item.priceId,
                    amount = item.amount,
                    available = item.available,
                    updated = item.updated,
                    syncResult = item.syncResult,
                    syncErrorMessage = item.syncErrorMessage
                )
            }
        )
        cartItemsSubject.onNext(cartItemsCache.toList())
    }

    override fun getCartItems(): Flowable<List<CartItem>> {
        return cartItemsSubject.map<List<CartItem>> {
            it.map { a ->
                CartItem.CartItemNormal(
                    productId = a.productId,
                    priceId = a.saleId,
                    amount = a.amount,
                    available = a.available,
                    updated = a.updated,
                    syncResult = a.syncResult,
                    syncErrorMessage = a.syncErrorMessage
                )
            }
        }.subscribeOn(Schedulers.from(AppExecutors.storage))
            .toFlowable(BackpressureStrategy.LATEST)
    }
}
