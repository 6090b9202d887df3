package cz.ixlatia.app.vm.shoppinglists

import android.os.Looper
import backend.BackendRule
import backend.call
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import testing.signedInWithAList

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
        val (token, listId) = signedInWithAList(backend.stub, "whisper@example.com")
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

    /** A product added as the screen opens, before the list has loaded, shows as being added. */
    @Test
    fun aProductAddedBeforeTheListLoadedShowsAsBeingAdded() {
        val (_, listId) = signedInWithAList(backend.stub, "early@example.com")
        val viewModel = GlobalContext.get().get<ShoppingListWhispererViewModel> { parametersOf(listId) }

        viewModel.addProductToShoppingList(1001L)
        assertEquals(true, viewModel.productAddingStates.value?.get(1001L))
    }

    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }
    }
}
