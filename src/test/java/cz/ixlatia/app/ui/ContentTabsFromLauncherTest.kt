/*
 * Prepares a registered customer with a delivery point and one favourite product at the stub,
 * signs in, and starts the launcher in a 1080x1920 dp window. It then drives touches through
 * ContentFragment's bottom navigation. screen() looks up the visible fragment inside the content's
 * own nav host, so the checks follow navigation nested under the main graph. The test taps the
 * favourites tab, then the favourite's row, and expects the product detail. It then presses back
 * and requires the favourites screen again, with the activity not finishing.
 */
package cz.ixlatia.app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.BackendRule
import backend.call
import backend.register
import com.sezamo.app.R
import cz.ixlatia.app.ui.content.ContentFragment
import cz.ixlatia.app.ui.favorite.FavoriteFragment
import cz.ixlatia.app.ui.homepage.HomepageFragment
import cz.ixlatia.app.ui.product.ProductDetailFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.launch
import testing.pressBack
import testing.reachableText
import testing.shown
import testing.signIn
import testing.tap
import testing.waitUntil

/**
 * From the launcher on a phone-sized window, the content's bottom tabs lie on the
 * screen and open their screen by touch, and the back key goes back inside the content (a
 * favourite's product detail back to the favourites) instead of closing the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1080dp-h1920dp")
class ContentTabsFromLauncherTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun theFavouritesTabOpensAProductAndBackReturnsToIt() {
        val token = register(backend.stub, "tabs@example.com")
        call(backend.stub, token, "POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
        // This favourite is the row the favourites tab must show for the tap below.
        call(backend.stub, token, "POST", "user/favourites", """{"product":{"id":1001}}""")
        signIn(backend.stub, token)
        val activity = launch()
        val content = { activity.shown<ContentFragment>() }
        // Only a fragment that has a view counts, so one still being created or already torn down
        // does not satisfy the waits.
        fun screen(): Fragment? = (content()?.childFragmentManager?.findFragmentById(R.id.contentMainNavigationFragment) as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment?.takeIf { it.view != null }
        // The bar must be laid out before a tap on one of its items can land on it.
        waitUntil { screen() is HomepageFragment && content()!!.binding!!.contentBottomNav.isLaidOut }

        tap(content()!!.binding!!.contentBottomNav.findViewById<View>(R.id.favorite)!!)
        waitUntil { screen() is FavoriteFragment && reachableText(screen()!!.requireView(), "Bananas") != null }
        // reachableText returns null when no view with that text is reachable. That case is turned
        // here into an explicit failure message.
        tap(reachableText(screen()!!.requireView(), "Bananas") ?: throw AssertionError("no favourite row on the screen"))
        waitUntil { screen() is ProductDetailFragment }
        assertTrue("${screen()}", screen() is ProductDetailFragment)

        pressBack(activity.window.decorView)
        // Either outcome ends the wait. A back key that closes the app therefore fails quickly on
        // the assertion below instead of timing out.
        waitUntil { screen() is FavoriteFragment || activity.isFinishing }
        assertFalse("the back key closed the app", activity.isFinishing)
        assertTrue("${screen()}", screen() is FavoriteFragment)
    }
}
