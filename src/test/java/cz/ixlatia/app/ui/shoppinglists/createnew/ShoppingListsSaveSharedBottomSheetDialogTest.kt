package cz.ixlatia.app.ui.shoppinglists.createnew

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import backend.BackendStub
import backend.call
import com.sezamo.app.R
import cz.ixlatia.app.vo.ProductForShoppingListVO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.signedIn
import testing.waitFor

/**
 * Saving a list shared by link as your own (job 115): from the shared list's screen, the save sheet
 * (its view model from the app's Koin) creates the customer's own list with the shared products and
 * their amounts at the backend stand-in, and opens it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ShoppingListsSaveSharedBottomSheetDialogTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun theSharedListsProductsAreSavedAsTheCustomersOwnList() {
        val token = signedIn(stub, "sara@example.com", 115)
        // The shared list's screen under the sheet stands as a plain fragment.
        val host = hostGraph(R.id.shoppingListGraph, bundleOf("shoppingListId" to 1L, "shoppingListName" to "Picnic", "shoppingListCode" to "code"), plain = listOf(R.id.shoppingList))
        host.navController.navigate(R.id.toShoppingListsSaveSharedDialog, Bundle().apply {
            putParcelableArray("listItems", arrayOf(ProductForShoppingListVO(1001L, 3)))
            putString("shoppingListName", "Picnic")
        })
        val sheet = waitFor { host.childFragmentManager.fragments.filterIsInstance<ShoppingListsSaveSharedBottomSheetDialog>().firstOrNull { it.dialog?.isShowing == true } }
        assertEquals("Picnic", sheet.dialog!!.findViewById<EditText>(R.id.textInputEditTextName)!!.text.toString())
        sheet.dialog!!.findViewById<View>(R.id.btnCreateShoppingListsCreateNew)!!.performClick()

        val own = waitFor { call(stub, token, "GET", "shopping-lists/preview").firstOrNull()?.path("id")?.asLong()?.takeIf { host.navController.currentBackStackEntry?.arguments?.getLong("shoppingListId") == it } }
        val list = call(stub, token, "GET", "shopping-lists/id/$own")
        assertEquals("Picnic", list.path("name").asText())
        assertEquals(1001L, list.path("products")[0].path("productId").asLong())
        assertEquals(3, list.path("products")[0].path("amount").asInt())
        assertEquals(R.id.shoppingList, host.navController.currentDestination!!.id)
    }
}
