/*
 * Creates a shopping list through ShoppingListsApiService as a guest on a BackendStub server, adds
 * products, then reads the amounts back with a helper that maps product id to amount.
 */
package cz.ixlatia.api.shoppinglists

import backend.BackendStub
import backend.guestApi
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListAddRequestDto
import cz.ixlatia.api.dto.request.shopinglists.ShoppingListCreateNewRequestDto
import kotlinx.coroutines.runBlocking
import network.result.NetworkResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shopping-lists family (ShoppingListApi through ShoppingListsApiService) against the backend
 * stand-in: a product added twice is decreased one piece at a time and removed whatever its amount.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListsApiServiceTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    /**
     * Blocks on the suspend read and casts to Success, so a failed read fails the test with a
     * ClassCastException. If an id repeats, associate keeps its last amount.
     */
    private fun ShoppingListsApiService.amounts(listId: Long) = runBlocking {
        (getShoppingListById(listId) as NetworkResult.Success).content.products.associate { it.id to it.amount }
    }

    @Test
    fun productAmountGoesDownByOneAndAllAtOnce() = runBlocking {
        val service = ShoppingListsApiService(guestApi(stub, ShoppingListApi::class.java))
        // The expected amounts show that the 1001 given at creation counts as one piece, so one
        // more add brings it to 2.
        val list = (service.createNewShoppingList(ShoppingListCreateNewRequestDto("Party", 1001, null)) as NetworkResult.Success).content.id
        service.addToShoppingListById(list, 1001, ShoppingListAddRequestDto(null))
        service.addToShoppingListById(list, 1002, ShoppingListAddRequestDto(null))
        // Adding 1002 twice with a null amount gives 2, one piece per add.
        service.addToShoppingListById(list, 1002, ShoppingListAddRequestDto(null))
        assertEquals(mapOf(1001L to 2, 1002L to 2), service.amounts(list))

        // The decrease takes 1001 from 2 to 1, while the remove drops 1002 entirely even at amount
        // 2, so only 1001 at 1 is left.
        service.decreaseAmountInShoppingListById(list, 1001)
        service.removeFromShoppingListById(list, 1002)
        assertEquals(mapOf(1001L to 1), service.amounts(list))
    }
}
