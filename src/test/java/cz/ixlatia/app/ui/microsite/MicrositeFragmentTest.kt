package cz.ixlatia.app.ui.microsite

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import backend.BackendStub
import com.google.android.material.appbar.MaterialToolbar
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
 * A microsite, opened at its root-graph destination with its name, shows the title and the
 * widgets the backend stand-in gives for it, through the app's own Koin (signed in at the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MicrositeFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun showsTheMicrositesTitleAndHeading() {
        signedIn(stub, "microsite@example.com", 130)
        val host = hostGraph(R.id.microsite, bundleOf("micrositeName" to "milk"))

        val fragment = host.childFragmentManager.primaryNavigationFragment as MicrositeFragment
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 10_000
        while ("milk" !in texts && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            fragment.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            texts = texts(fragment.requireView().findViewById<View>(R.id.widgets)!!)
        }
        // The heading widget carries the microsite's name, and the toolbar its title as the remote
        // source maps it (capitalized).
        assertTrue(texts.toString(), "milk" in texts)
        val toolbar = fragment.requireView().findViewById<View>(R.id.toolbar) as MaterialToolbar
        assertEquals("Milk", toolbar.title)
    }

    /**
     * A microsite's image widget opens its link (job 33): the stand-in's image links to the
     * "cheese" microsite, which opens in place of this one.
     */
    @Test
    fun anImageOpensItsLink() {
        signedIn(stub, "microsite-image@example.com", 131)
        val host = hostGraph(R.id.microsite, bundleOf("micrositeName" to "milk"))
        val fragment = host.childFragmentManager.primaryNavigationFragment as MicrositeFragment
        var image: View? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (image == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            fragment.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 5000)
            }
            // the stand-in row layout carries an image view on every widget row: the image widget's has the click
            image = views(fragment.requireView()).firstOrNull { it.id == R.id.micrositeImage && it.hasOnClickListeners() }
        }
        image!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("cheese", host.navController.currentBackStackEntry?.arguments?.getString("micrositeName"))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
