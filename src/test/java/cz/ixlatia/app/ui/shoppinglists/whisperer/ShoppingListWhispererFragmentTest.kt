package cz.ixlatia.app.ui.shoppinglists.whisperer

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendRule
import backend.call
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import testing.signedInWithAList
import testing.tap
import testing.typeInto
import testing.unreachable
import org.robolectric.annotation.Config
import org.junit.Assert.assertFalse
import java.util.concurrent.TimeUnit

/**
 * Job 112: the list's product search screen, opened at its destination with the list id the list
 * screen hands it (toShoppingListWhisperer), with its view model from the app's Koin against the
 * backend stand-in: a typed phrase shows the stand-in's products (both milks for "milk"), and the
 * row's button adds one. On a phone-sized window, typed and tapped as a user does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1080dp-h1920dp")
class ShoppingListWhispererFragmentTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @Test
    fun aTypedPhraseShowsTheProductsAndTheRowsButtonAddsOneToTheList() {
        val (token, listId) = signedInWithAList(backend.stub, "whisper.screen@example.com")
        val screen = open(listId)

        typeInto(screen.binding.editTextShoppingListWhispererSearch, "milk")
        // both milks the stand-in finds, each in its row, and no "Nothing found"
        val rows = await(screen, { "list ${screen.adapter.currentList} nothing-found ${screen.binding.txtSearchNoResults.visibility} rows " + (0 until screen.binding.recyclerViewWhisperer.childCount).map { screen.binding.recyclerViewWhisperer.getChildAt(it).findViewById<TextView>(R.id.txtProductName)?.text } }) {
            (0 until screen.binding.recyclerViewWhisperer.childCount).map { screen.binding.recyclerViewWhisperer.getChildAt(it) }
                .filter { it.findViewById<TextView>(R.id.txtProductName)?.text?.toString() in setOf("Whole milk 3.5%", "Semi-skimmed milk 1.5%") }
                .takeIf { it.size == 2 }
        }
        assertEquals(View.GONE, screen.binding.txtSearchNoResults.visibility)
        val row = rows.first { it.findViewById<TextView>(R.id.txtProductName)!!.text.toString() == "Whole milk 3.5%" }
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.contentWrapper)!!.visibility)

        tap(row.findViewById<View>(R.id.btnAddToShoppingList)!!)
        await(screen) { screen.binding.recyclerViewWhisperer.findViewHolderForItemId(1006L)?.itemView?.findViewById<View>(R.id.btnAddToShoppingList)?.takeIf { it.isActivated } }
        val products = call(backend.stub, token, "GET", "shopping-lists/id/$listId").path("products")
        assertEquals(products.toString(), 1006L, products.path(0).path("productId").asLong())
    }

    /** Job 112: the clear beside the typed phrase empties the field, and goes away with the phrase. */
    @Test
    fun theClearEmptiesTheTypedPhrase() {
        val screen = open(signedInWithAList(backend.stub, "whisper.clear@example.com").second)
        val field = screen.binding.editTextShoppingListWhispererSearch
        typeInto(field, "milk")
        val clear = screen.binding.imgClearSearch
        await(screen, { unreachable(clear).orEmpty() }) { clear.takeIf { unreachable(it) == null } }

        tap(clear)

        assertEquals("", field.text.toString())
        assertFalse(clear.isShown)
    }

    /** The screen at its destination with the list's id, as the list screen opens it. */
    private fun open(listId: Long): ShoppingListWhispererFragment {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.shoppingListWhisperer, bundleOf("shoppingListId" to listId))
        return host.childFragmentManager.fragments.filterIsInstance<ShoppingListWhispererFragment>().single()
    }

    /** Runs the main looper on its clock (the search is debounced; the window lays itself out) until [get] gives a value. */
    private fun <T> await(screen: ShoppingListWhispererFragment, seen: () -> String = { "" }, get: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the screen did not get there in time " + seen())
    }
}
