/*
 * Creates a PlaceholdersCache over IxlatiaService for a newly registered customer and waits on its
 * valueSubject for the first non-empty value. No load call is made here, so the cache fetches by
 * itself after construction. The loaded texts are checked, then passed through
 * PlaceholderListExtractor, whose list must start with an image and end with the note text.
 */
package cz.ixlatia.app.repositories

import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.api.IxlatiaService
import cz.ixlatia.api.MobileApi
import cz.ixlatia.app.models.placeholder.Placeholder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * The placeholders cache against the backend stand-in: it starts empty, then holds the texts the
 * profile, cart and address screens show, and the address destinations are read from it.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceholdersCacheTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun cachesPlaceholdersOfTheSignedInCustomer() {
        val api = appRetrofit(stub, register(stub, "pia@example.com")).create(MobileApi::class.java)
        val cache = PlaceholdersCache(IxlatiaService(api))

        // Empty values are skipped. The 10-second timeout makes the test fail rather than hang if
        // nothing loads.
        val state = cache.valueSubject.filter { !it.isEmpty() }.timeout(10, TimeUnit.SECONDS).blockingFirst().get()!!
        assertTrue(state.credits.info.text, state.credits.info.text.startsWith("You have "))
        assertTrue(state.cart.emptyCart.text, state.cart.emptyCart.text.startsWith("Your cart is empty."))
        // The value is read from the subject again after it has loaded, so the extractor gets the
        // non-empty state checked above.
        val destinations = PlaceholderListExtractor(cache.valueSubject.blockingFirst())
        assertTrue(destinations.first() is Placeholder.Image)
        assertEquals(Placeholder.Text(state.placeholders.note.text), destinations.last())
    }
}
