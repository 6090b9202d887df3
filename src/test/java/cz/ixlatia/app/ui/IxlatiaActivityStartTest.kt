package cz.ixlatia.app.ui

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import backend.register
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.auth.AuthTokenStorage
import java.util.Date
import org.koin.core.context.GlobalContext
import backend.BackendRule
import com.sezamo.app.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The start through the manifest: the launcher shows the splash, and on a first start (no country
 * saved yet) the splash goes on to the country choice once the app state has loaded from the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class IxlatiaActivityStartTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun splashThenCountrySelect() {
        val app = RuntimeEnvironment.getApplication()
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(IxlatiaActivity::class.java.name, launch.component!!.className)
        testing.startProviders()
        val controller = Robolectric.buildActivity(IxlatiaActivity::class.java, launch).create()
        val activity = controller.get()
        // The backend stand-in may answer while the activity is still being set up: record the
        // destinations from creation on, so that a quick answer still shows the splash first.
        val shown = mutableListOf<Int>()
        activity.navController.addOnDestinationChangedListener { _, destination, _ -> shown += destination.id }
        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavigationFragment)!!
        host.childFragmentManager.executePendingTransactions()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)
        controller.start().postCreate(null).resume().visible()

        assertEquals(R.id.splashFragment, shown.first())

        for (step in 0 until 100) {
            if (activity.navController.currentDestination!!.id != R.id.splashFragment) break
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertEquals(R.id.countrySelect, activity.navController.currentDestination!!.id)
    }

    /**
     * An outside link to a product, opened in the launcher by a signed-in customer: the deep-link
     * registry turns it into the app link, and the graph opens the product's detail with its id.
     */
    @Test
    fun aProductLinkOpensTheProductDetail() {
        val token = register(backend.stub, "link@example.com")
        AuthTokenStorage(ApplicationProvider.getApplicationContext()).saveToken(token, Date(System.currentTimeMillis() + 3_600_000L))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/1234-cherry-tomatoes-250g"))
        testing.startProviders()
        val controller = Robolectric.buildActivity(IxlatiaActivity::class.java, link)
        // the stored token sets the signed-in state before the activity reads it
        for (step in 0 until 100) {
            if (GlobalContext.get().get<AuthManager>().run { synchronized(this) { state.state == 2 } }) break
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        val activity = controller.setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.productDetail, activity.navController.currentDestination!!.id)
        assertEquals(1234L, activity.navController.currentBackStackEntry!!.arguments!!.getLong("productId"))
    }
}
