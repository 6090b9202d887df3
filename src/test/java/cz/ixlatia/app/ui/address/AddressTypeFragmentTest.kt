package cz.ixlatia.app.ui.address

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import backend.BackendStub
import com.sezamo.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.signedIn
import testing.texts

/**
 * Choosing how to receive the order (job 62): the address type screen, opened as the root graph's
 * address setup with the app's own Koin, signed in at the backend stand-in.
 * It lists the address benefits the backend's placeholders carry, and "enter a delivery address"
 * leads to the address form.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddressTypeFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun benefitsComeFromTheBackendAndManualEntryOpensTheAddressForm() {
        signedIn(stub, "ann@example.com", 62)
        // The address form is not in this build: a plain fragment stands at its destination.
        val host = hostGraph(R.id.setupAddress, bundleOf("showSkipButton" to false), plain = listOf(R.id.addressInput))
        val navController = host.navController

        val screen = host.childFragmentManager.primaryNavigationFragment as AddressTypeFragment
        val deadline = System.currentTimeMillis() + 10_000
        var texts = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            screen.requireView().run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            texts = texts(screen.binding!!.benefitsList)
            if (texts.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertTrue(texts.toString(), texts.any { it.startsWith("Free delivery from") })

        screen.binding!!.buttonSelectManually.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.addressInput, navController.currentDestination!!.id)
    }
}
