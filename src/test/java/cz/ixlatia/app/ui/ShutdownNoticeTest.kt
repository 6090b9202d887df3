/*
 * Writes a shutdown notice into the backend's per-country config node over HTTP, then starts the
 * launcher activity and pumps the main looper until a dialog appears. The write comes first, so
 * the notice is already in the node when the launcher reads it. The test checks the dialog's
 * message and then clicks its positive button. The click must start a VIEW intent for the notice's
 * url and store the shutdown.shown flag in the view model's preferences.
 */
package cz.ixlatia.app.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendRule
import cz.ixlatia.framework.config.CountryDatabaseSource
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 3: the launcher follows the store config node of the Realtime Database; when it turns the
 * shutdown notice on, a dialog shows its message, and its button opens the notice's link and
 * marks the notice shown.
 */
@RunWith(RobolectricTestRunner::class)
class ShutdownNoticeTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun theShutdownNoticeShowsAndItsButtonOpensTheLink() {
        // Creating the application starts Koin. GlobalContext.get() on the next line throws if
        // Koin is not started.
        RuntimeEnvironment.getApplication()
        val country = GlobalContext.get().get<CountryDatabaseSource>().countryCode.lowercase()
        val node = URL(backend.stub.url() + "$country/config.json").openConnection() as HttpURLConnection
        node.requestMethod = "PUT"
        node.doOutput = true
        node.outputStream.use {
            it.write("""{"shutdown":{"show":true,"message":"We are closing on Friday","url":"https://shop.example/closing","url_label":"Read more"}}""".toByteArray())
        }
        // A 200 confirms the node holds the notice before the activity is built.
        assertEquals(200, node.responseCode)

        val activity = Robolectric.buildActivity(IxlatiaActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        // Each pass runs the main thread's pending work and then sleeps, so background threads can
        // answer. After 20 s the loop ends, and the cast below fails on a null dialog.
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("We are closing on Friday", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the click's posted work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://shop.example/closing", opened.dataString)
        assertEquals(true, activity.viewModel.preferences.values["shutdown.shown"])
    }
}
