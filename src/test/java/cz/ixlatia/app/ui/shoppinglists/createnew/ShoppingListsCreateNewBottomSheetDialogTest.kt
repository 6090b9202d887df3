package cz.ixlatia.app.ui.shoppinglists.createnew

import android.view.View
import android.widget.EditText
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.appRetrofit
import backend.call
import backend.register
import com.google.android.material.chip.ChipGroup
import com.sezamo.app.R
import cz.ixlatia.api.shoppinglists.ShoppingListApi
import cz.ixlatia.api.shoppinglists.ShoppingListsApiService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import testing.hostGraph
import testing.waitFor

/**
 * Creating a shopping list from the favourites (job 108): the favourites' create sheet, with its
 * view model from the app's Koin, offers the backend stand-in's suggested names, creates the list
 * named by the chosen one and opens it.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListsCreateNewBottomSheetDialogTest {

    private val stub = BackendStub.start(0)
    private val token = register(stub, "nina@example.com")
    private val retrofit = appRetrofit(stub, token)
    private val modules = module {
        single<ShoppingListsApiService> { ShoppingListsApiService(retrofit.create(ShoppingListApi::class.java)) }
    }

    @After
    fun stop() {
        unloadKoinModules(modules)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun aListNamedBySuggestionIsCreatedAndOpened() {
        loadKoinModules(modules)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // The favourites and the list screen around the sheet stand as plain fragments.
        val host = hostGraph(R.id.favorite, plain = listOf(R.id.favoriteFragment, R.id.shoppingList), graphId = R.navigation.content_navigation_nav_graph)
        host.navController.navigate(R.id.toShoppingListsCreateNewDialog)
        val sheet = waitFor { host.childFragmentManager.fragments.filterIsInstance<ShoppingListsCreateNewBottomSheetDialog>().firstOrNull { it.dialog?.isShowing == true } }
        val dialog = sheet.dialog!!

        val chips = dialog.findViewById<ChipGroup>(R.id.chipGroup)!!
        waitFor { chips.takeIf { it.childCount == 3 } }
        chips.getChildAt(1).performClick()
        assertEquals("Party", dialog.findViewById<EditText>(R.id.textInputEditTextName)!!.text.toString())
        dialog.findViewById<View>(R.id.btnCreateShoppingListsCreateNew)!!.performClick()

        waitFor { host.navController.currentDestination?.takeIf { it.id == R.id.shoppingList } }
        val created = call(stub, token, "GET", "shopping-lists/preview").single()
        assertEquals("Party", created.path("name").asText())
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals(created.path("id").asLong(), args.getLong("shoppingListId"))
        assertEquals("Party", args.getString("shoppingListName"))
    }
}
