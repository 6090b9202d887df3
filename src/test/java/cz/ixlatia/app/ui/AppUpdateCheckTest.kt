package cz.ixlatia.app.ui

import android.app.Activity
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
import org.robolectric.shadows.ShadowLooper
import testing.waitFor

/**
 * Job 2: when the store config's last supported Android build is newer than this one, the app
 * state requires an update and the launcher stays on the splash (which asks Play for the update);
 * declining the update flow closes the app.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateCheckTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun anUnsupportedBuildStaysOnTheSplashAndClosesWhenTheUpdateIsDeclined() {
        backend.stub.setLastSupportedVersion(600)
        val activity = Robolectric.buildActivity(IxlatiaActivity::class.java).setup().get()

        waitFor { activity.viewModel.appState.value.takeIf { !it.isLoading && it.isUpdateRequired } }
        // as long as an up-to-date build takes to go on to the country choice (IxlatiaActivityStartTest)
        repeat(20) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        assertEquals(R.id.splashFragment, activity.navController.currentDestination!!.id)

        val host = activity.supportFragmentManager.findFragmentById(R.id.mainNavigationFragment)!!
        val splash = host.childFragmentManager.primaryNavigationFragment as SplashFragment
        @Suppress("DEPRECATION")
        splash.onActivityResult(20, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
    }
}
