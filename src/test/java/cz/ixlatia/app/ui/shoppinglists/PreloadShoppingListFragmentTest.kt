package cz.ixlatia.app.ui.shoppinglists

import android.os.Looper
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendRule
import backend.call
import backend.register
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph

/**
 * Opening a shared shopping list's link: the preload screen, at its root-graph destination with the
 * link's code and its view model from the app's Koin, looks the list up at the backend stand-in and
 * goes on to the list screen with the list's id.
 */
@RunWith(RobolectricTestRunner::class)
class PreloadShoppingListFragmentTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun aSharedListsCodeOpensThatList() {
        val owner = register(backend.stub, "owner@example.com")
        val listId = call(backend.stub, owner, "POST", "shopping-lists", """{"name":"Picnic"}""").path("id").asLong()
        val code = call(backend.stub, owner, "POST", "shopping-lists/share", """{"listId":$listId,"type":"LINK"}""").path("identifier").asText()
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }

        // The list screen stands as a plain fragment: the preload screen's work ends at navigating.
        val host = hostGraph(R.id.preloadShoppingList, bundleOf("shoppingListCode" to code), plain = listOf(R.id.shoppingList))
        val deadline = System.currentTimeMillis() + 10_000
        while (host.navController.currentDestination?.id != R.id.shoppingList && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(R.id.shoppingList, host.navController.currentDestination?.id)
        val args = host.navController.currentBackStackEntry!!.arguments!!
        assertEquals(listId, args.getLong("shoppingListId"))
        assertEquals(code, args.getString("shoppingListCode"))
    }
}
