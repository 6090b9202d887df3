package cz.ixlatia.app.ui.shoppinglists.createnew

import android.view.View
import android.widget.EditText
import backend.BackendStub
import backend.call
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.sezamo.app.R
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
 * Creating a shopping list from the favourites (job 108): the favourites' create sheet, on the app's
 * own Koin with the customer signed in at the backend stand-in, offers the stand-in's suggested
 * names; an empty name gets the backend's answer under the field, and a typed name creates the list
 * and opens it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ShoppingListsCreateNewBottomSheetDialogTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun aTypedNameCreatesTheListAndOpensIt() {
        val token = signedIn(stub, "nina@example.com", 108)
        // The favourites and the list screen around the sheet stand as plain fragments.
        val host = hostGraph(R.id.favorite, plain = listOf(R.id.favoriteFragment, R.id.shoppingList), graphId = R.navigation.content_navigation_nav_graph)
        host.navController.navigate(R.id.toShoppingListsCreateNewDialog)
        val sheet = waitFor { host.childFragmentManager.fragments.filterIsInstance<ShoppingListsCreateNewBottomSheetDialog>().firstOrNull { it.dialog?.isShowing == true } }
        val dialog = sheet.dialog!!
        waitFor { dialog.findViewById<ChipGroup>(R.id.chipGroup)!!.takeIf { it.childCount == 3 } }

        dialog.findViewById<View>(R.id.btnCreateShoppingListsCreateNew)!!.performClick()
        waitFor { dialog.findViewById<TextInputLayout>(R.id.textInputLayoutName)!!.error }
        assertEquals(0, call(stub, token, "GET", "shopping-lists/preview").size())

        dialog.findViewById<EditText>(R.id.textInputEditTextName)!!.setText("Grill night")
        dialog.findViewById<View>(R.id.btnCreateShoppingListsCreateNew)!!.performClick()

        waitFor { host.navController.currentDestination?.takeIf { it.id == R.id.shoppingList } }
        val created = call(stub, token, "GET", "shopping-lists/preview").single()
        assertEquals("Grill night", created.path("name").asText())
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals(created.path("id").asLong(), args.getLong("shoppingListId"))
        assertEquals("Grill night", args.getString("shoppingListName"))
    }
}
