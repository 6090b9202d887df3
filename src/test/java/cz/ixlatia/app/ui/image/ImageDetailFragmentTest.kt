package cz.ixlatia.app.ui.image

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import com.github.chrisbanes.photoview.PhotoView
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FragmentContainerView(activity).apply { id = R.id.mainNavigationFragment }
        activity.setContentView(container)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.root_nav).apply { setStartDestination(R.id.productImage) }
        host.navController.setGraph(graph, bundleOf("imageUrl" to "http://127.0.0.1:1/images/product/1.png", "title" to "Rohlik 43 g"))
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = host.childFragmentManager.primaryNavigationFragment as ImageDetailFragment
        assertEquals("Rohlik 43 g", activity.supportActionBar!!.title)
        val image = fragment.requireView().findViewById<PhotoView>(R.id.image)!!
        assertEquals(1f, image.minimumScale)
        assertEquals(1.75f, image.mediumScale)
        assertEquals(3f, image.maximumScale)
        assertNotNull(image.drawable)
    }
}
