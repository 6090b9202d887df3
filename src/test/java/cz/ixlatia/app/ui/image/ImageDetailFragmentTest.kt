package cz.ixlatia.app.ui.image

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.github.chrisbanes.photoview.PhotoView
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.hostGraph

/**
 * The product image screen as the app's root graph opens it (destination `productImage` in the
 * activity's main navigation host): the toolbar shows the product's name and the image zooms
 * between 1x and 3x.
 */
@RunWith(RobolectricTestRunner::class)
class ImageDetailFragmentTest {

    @Test
    fun showsTheImageWithItsTitleAndZoomLimits() {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.productImage, bundleOf("imageUrl" to "http://127.0.0.1:1/images/product/1.png", "title" to "Rohlik 43 g"))
        val activity = host.requireActivity() as AppCompatActivity

        val fragment = host.childFragmentManager.primaryNavigationFragment as ImageDetailFragment
        assertEquals("Rohlik 43 g", activity.supportActionBar!!.title)
        val image = fragment.requireView().findViewById<PhotoView>(R.id.image)!!
        assertEquals(1f, image.minimumScale)
        assertEquals(1.75f, image.mediumScale)
        assertEquals(3f, image.maximumScale)
        assertNotNull(image.drawable)
    }
}
