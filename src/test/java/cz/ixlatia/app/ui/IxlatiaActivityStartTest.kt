package cz.ixlatia.app.ui

import android.content.Intent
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
}
