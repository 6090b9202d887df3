package cz.ixlatia.app.vm.shoppinglists

import android.os.Looper
import backend.BackendRule
import backend.appRetrofit
import backend.call
import backend.register
import cz.ixlatia.api.CartApi
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.ProductRepository
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Job 112: the list's product search ("whisperer"), its view model from the app's Koin against the
 * backend stand-in: a typed phrase finds the products, and adding one puts it in the list. The
 * screen itself (ShoppingListWhispererFragment and its row adapter) is still out of the build.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListWhispererViewModelTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @Test
    fun aTypedPhraseFindsProductsAndAddingOnePutsItInTheList() {
        val token = register(backend.stub, "whisper@example.com")
        val listId = call(backend.stub, token, "POST", "shopping-lists", """{"name":"Weekend"}""").path("id").asLong()
        GlobalContext.get().get<AuthManager>().tokenStore.saveToken(token, Date(System.currentTimeMillis() + 3_600_000))
        // what the splash and the homepage load, and the cart's store (a search runs once the cart knows it)
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        GlobalContext.get().get<ProductRepository>().fetchActiveBundles()
        (GlobalContext.get().get<CartManager>() as CartManagerImpl)
            .setCart(toCartV2(appRetrofit(backend.stub, token).create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))
        val viewModel = GlobalContext.get().get<ShoppingListWhispererViewModel> { parametersOf(listId) }

        viewModel.searchQuery.value = "banan"
        // the query is debounced on the main looper's clock
        await { 1001L in viewModel.uiState.value.searchResultProductIds }
        assertEquals(1001L, viewModel.uiState.value.searchResultProductIds.first())

        viewModel.addProductToShoppingList(1001L)
        await { viewModel.productAddingStates.value?.get(1001L) == false }
        val products = call(backend.stub, token, "GET", "shopping-lists/id/$listId").path("products")
        assertEquals(products.toString(), 1001L, products.path(0).path("productId").asLong())
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }
    }
}
