package cz.ixlatia.app.ui.restrictedzone

import android.content.Intent
import android.os.Looper
import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendRule
import com.sezamo.app.R
import cz.ixlatia.domain.repository.ConfigRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import testing.hostGraph

/**
 * Job 4, a user in a restricted zone: the screen the splash sends them to (root graph
 * `restrictedZone`, its view model from the app's Koin) offers the web shop; the button opens the
 * main service's path from the backend's config in the browser.
 */
@RunWith(RobolectricTestRunner::class)
class RestrictedZoneFragmentTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun theButtonOpensTheMainServiceOfTheConfig() {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // What the launcher's view model does at the start: load the API config.
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        val host = hostGraph(R.id.restrictedZone)
        val activity = host.requireActivity()
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()

        view.findViewById<View>(R.id.auxButton)!!.performClick()
        var intent: Intent? = null
        for (step in 0 until 100) {
            intent = shadowOf(activity).peekNextStartedActivity()
            if (intent != null) break
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }

        assertNotNull("no page opened", intent)
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        // The stand-in's main service module has the path "/main_service"; a link without a scheme
        // is opened over https.
        assertEquals("https:///main_service", intent.dataString)
    }
}
