/*
 * Starts the API config load through ConfigRepository, hosts the help destination and waits for
 * the e-mail button to get its text. It then checks the e-mail, phone and opening-hours texts
 * against the backend's config, and checks that a click on the e-mail starts an ACTION_SENDTO
 * intent with a mailto: URI for that address.
 */
package cz.ixlatia.app.ui.help

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendRule
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.domain.repository.ConfigRepository
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import testing.hostGraph

/**
 * Job 83, contacting customer care: the help screen shows the e-mail, phone and opening hours of
 * the backend's config, and tapping the e-mail starts a new message to that address.
 */
@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun showsTheContactsAndWritesAnEmail() {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // What the launcher's view model does at the start: load the API config.
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        val host = hostGraph(R.id.help)
        val activity = host.requireActivity() as AppCompatActivity
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val email = view.findViewById<MaterialButton>(R.id.helpEmail)!!
        // Up to 100 rounds of 100 ms looper idling plus a 50 ms sleep; while the text is empty,
        // the config has not reached the screen yet.
        for (step in 0 until 100) {
            if (email.text.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }

        assertEquals("care@shop.example", email.text.toString())
        assertEquals("+40000000000", view.findViewById<MaterialButton>(R.id.helpPhone)!!.text.toString())
        // The compare is exact, so the trailing line break and the en dash between the times must
        // match.
        assertEquals("Mon-Sun 08:00–20:00\n", view.findViewById<TextView>(R.id.helpPhoneDescription)!!.text.toString())

        email.performClick()
        // Robolectric records started intents on the activity instead of launching anything, and
        // nextStartedActivity takes the next one from that record.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:care@shop.example", intent.dataString)
    }
}
