package cz.ixlatia.app.ui.delistedfavs

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStub
import backend.call
import com.sezamo.app.R
import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.ds.compose.core.TestComposeHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration
import testing.hostGraph
import testing.signedIn
import testing.texts

/**
 * Reviewing the delisted favourites (job 106): the screen, opened at its root-graph destination
 * with the app's own Koin, signed in at the backend stand-in, lists the customer's favourites that
 * the shop no longer sells, and a row's remove button takes that product out of the favourites
 * there.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DelistedProductsFragmentTest {

    @get:Rule
    val compose = TestComposeHost()

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun listsDelistedFavouritesAndRemovesOne() {
        val token = signedIn(stub, "delisted@example.com", 106)
        // The customer's hearts, as a product's detail sets them: bananas (1001) and the
        // out-of-stock green apples (1003).
        val products = GlobalContext.get().get<ProductRepository>()
        listOf(1001L, 1003L).forEach { products.toggleFavoriteProduct(it).blockingFirst() }
        val host = hostGraph(R.id.delistedProducts)

        val fragment = host.childFragmentManager.primaryNavigationFragment as DelistedProductsFragment
        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        val textsUntil = { done: (List<String>) -> Boolean ->
            var texts = emptyList<String>()
            val deadline = System.currentTimeMillis() + 10_000
            do {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                root.measureAndLayoutForTest()
                texts = texts(root.semanticsOwner.unmergedRootSemanticsNode)
            } while (!done(texts) && System.currentTimeMillis() < deadline)
            texts
        }
        val texts = textsUntil { "Green apples" in it }
        // Only the favourite that is out of stock (1003) is listed, under the screen's title.
        assertTrue(texts.toString(), "Green apples" in texts)
        assertTrue(texts.toString(), "No longer sold" in texts)
        assertFalse(texts.toString(), "Bananas" in texts)

        // The row's icon-only button (its icon has an empty description) removes the product;
        // the top bar's buttons are described ("Back", "Remove").
        val remove = clickables(root.semanticsOwner.unmergedRootSemanticsNode).single { button ->
            texts(button).isEmpty() && button.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
        }
        remove.config[SemanticsActions.OnClick].action!!.invoke()
        val after = textsUntil { "Green apples" !in it }
        assertFalse(after.toString(), "Green apples" in after)
        // The stand-in no longer holds it among the favourites; the bananas stay.
        assertEquals(0, call(stub, token, "GET", "user/favourites/delisted").path("delistedProducts").size())
        assertFalse(call(stub, token, "GET", "products/1003/user-data").path("favorite").asBoolean())
        assertTrue(call(stub, token, "GET", "products/1001/user-data").path("favorite").asBoolean())
    }

    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }
}
