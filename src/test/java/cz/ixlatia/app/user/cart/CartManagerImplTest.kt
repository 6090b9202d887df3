/*
 * Checks CartManagerImpl, built by hand over real Retrofit APIs pointed at a fresh BackendStub on
 * a free port, with the user registered there and a new CartStorageImpl for each test. repository
 * is the same object seen as CartRepository. serverAmount asks the server's cart directly, so each
 * check is independent of what the manager caches. After each test the stub stops and the API URL
 * system property is cleared, so nothing carries over to the next test.
 */
package cz.ixlatia.app.user.cart

import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.api.CartApi
import cz.ixlatia.api.CartReviewApi
import cz.ixlatia.api.CartService
import cz.ixlatia.api.CategoryApi
import cz.ixlatia.app.user.cart.storage.CartStorageImpl
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The cart jobs through CartManagerImpl, the app's CartRepository and CartManager, against the
 * backend stand-in: a change is recorded as a pending change in CartStorageImpl, sent to the cart
 * API, and the cart the server answers with becomes the cart the app counts.
 */
@RunWith(RobolectricTestRunner::class)
class CartManagerImplTest {

    private val stub = BackendStub.start(0)
    private val retrofit = appRetrofit(stub, register(stub, "carla@example.com"))
    private val cartApi = retrofit.create(CartApi::class.java)
    private val storage = CartStorageImpl()
    private val manager = CartManagerImpl(RuntimeEnvironment.getApplication(), storage, CartService(cartApi),
        CategoryApi(retrofit.create(CartReviewApi::class.java)))
    private val repository: CartRepository = manager

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    /**
     * Builds n pieces of product 1001; the 0L is the second part of the key CartKey.Product(1001L,
     * 0L) used below.
     */
    private fun item(amount: Int) = CartItem.CartItemNormal(1001L, 0L, amount, 0, null, 0, null)

    /**
     * Returns null once the product has left the server cart (singleOrNull also gives null if it
     * were listed twice).
     */
    private fun serverAmount(productId: Long) =
        cartApi.getCart("v2").blockingGet().response()!!.body()!!.cartItems.singleOrNull { it.productId == productId }?.amount

    @Test
    fun addedProductReachesTheServerAndTheCount() {
        val result = repository.addToCart(item(3), CartSource.Cart).blockingFirst()

        assertTrue(result.toString(), result is Resource.Success<*>)
        // Three pieces of one product count as 1, so the count is of cart lines, not pieces.
        assertEquals(1, manager.observeCartCount().blockingFirst())
        assertEquals(3, serverAmount(1001L))
        // No pending change is left once the server has accepted the change.
        assertTrue(storage.allItems.blockingFirst().isEmpty())
        assertEquals(true, repository.isCartSynced().blockingFirst())
    }

    @Test
    fun removedPiecesLeaveTheServerCart() {
        repository.addToCart(item(3), CartSource.Cart).blockingFirst()
        // 3 pieces minus 2 leaves 1 on the server; the line stays, so the count is still 1.
        repository.removeFromCart(2, CartSource.Cart, item(3)).blockingFirst()

        assertEquals(1, serverAmount(1001L))
        assertEquals(1, manager.observeCartCount().blockingFirst())
        // Removing the last piece drops the line: amount null, count 0.
        repository.removeFromCart(1, CartSource.Cart, item(1)).blockingFirst()
        assertEquals(null, serverAmount(1001L))
        assertEquals(0, manager.observeCartCount().blockingFirst())
    }

    @Test
    fun loadedReviewIsKeptWithTheServersItems() {
        repository.addToCart(item(2), CartSource.Cart).blockingFirst()

        val review = manager.refreshCart().blockingGet().get() as CartReview

        assertEquals(listOf(1001L to 2), review.cartItems.map { it.productId to it.amount })
        // The loaded review is also what reviewSubject holds, wrapped in Resource.Success.
        assertEquals(review, (manager.reviewSubject.value!!.get() as Resource.Success<*>).data)
    }

    @Test
    fun setQuantitySendsTheDifferenceAndRemoveProductTheRest() {
        val key = CartKey.Product(1001L, 0L)
        repository.addToCart(item(3), CartSource.Cart).blockingFirst()

        // From 3 to 5, then down to 2, and finally the remaining 2 removed; blockingLast waits for
        // each chain to finish before the server is read.
        repository.setQuantity(5, CartSource.Cart, key).blockingLast()
        assertEquals(5, serverAmount(1001L))
        repository.setQuantity(2, CartSource.Cart, key).blockingLast()
        assertEquals(2, serverAmount(1001L))
        repository.removeProduct(CartSource.Cart, key).blockingLast()
        assertEquals(null, serverAmount(1001L))
        assertEquals(0, manager.observeCartCount().blockingFirst())
    }

    @Test
    fun checkoutValidationGivesTheServersReasonBelowTheMinimalOrder() {
        repository.addToCart(item(1), CartSource.Cart).blockingFirst()

        // toList gathers every emission until completion: first Processing, last the result.
        val results = repository.validateCart().toList().blockingGet()

        assertTrue(results.first() is Resource.Processing<*>)
        val result = (results.last() as Resource.Success<*>).data as ValidateCartResult
        // One piece stays below the server's minimal order.
        assertEquals(3, result.status)
        assertTrue(result.errorMessage!!, result.errorMessage!!.contains("minimal order"))
    }
}
