package cz.ixlatia.app.user.cart

import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.api.CartApi
import cz.ixlatia.api.CartReviewApi
import cz.ixlatia.api.CartService
import cz.ixlatia.api.CategoryApi
import cz.ixlatia.app.user.cart.storage.CartStorage
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource
import io.reactivex.Flowable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The cart sync job through CartManagerImpl against the backend stand-in: a quantity change is
 * recorded as a pending change, sent to the cart API, and the server's cart then holds the item
 * while the sent change has left the pending list.
 */
@RunWith(RobolectricTestRunner::class)
class CartManagerImplTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun addedItemIsSyncedToTheServer() {
        val retrofit = appRetrofit(stub, register(stub, "carla@example.com"))
        val pending = mutableListOf<CartItemChange>()
        val storage = object : CartStorage {
            override fun deleteAll() = pending.clear()
            override fun getAllItems(): Flowable<List<CartItemChange>> = Flowable.just(pending.toList())
            override fun getCartItems(): Flowable<List<CartItem>> = Flowable.just(emptyList())
            override fun insert(cartItemChange: CartItemChange) { pending.add(cartItemChange) }
            override fun observeItem(productId: Long): Flowable<*> = Flowable.empty<Any>()
            override fun replaceAll(changes: List<CartItemChange>) { pending.removeAll(changes) }
            override fun save(items: ArrayList<*>) {}
        }
        val cartApi = retrofit.create(CartApi::class.java)
        val manager = CartManagerImpl(RuntimeEnvironment.getApplication(), storage, CartService(cartApi),
            CategoryApi(retrofit.create(CartReviewApi::class.java)))

        ModifyCartItemTask(-3, manager, 1001L, null, CartSource.Unknown).run()
        assertEquals(1, pending.size)

        val result = manager.updateCartItems(pending.toList()).blockingFirst()

        assertTrue(result.toString(), result is Resource.Success)
        assertTrue(pending.isEmpty())
        assertEquals(false, manager.syncPending.value)
        val item = cartApi.getCart("v2").blockingGet().response()!!.body()!!.cartItems.single()
        assertEquals(1001L, item.productId)
        assertEquals(3, item.amount)
    }
}
