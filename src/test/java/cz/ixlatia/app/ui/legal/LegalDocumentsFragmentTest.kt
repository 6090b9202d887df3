/*
 * Checks that the legal documents screen lists what a local BackendStub serves. The test registers
 * an account at the stub, signs in with its token and opens the legalDocuments destination. It
 * then repeatedly idles the main looper, lays the view out and reads the list's texts until two
 * entries appear or ten seconds pass. Each test instance starts its own stub and stops it
 * afterwards.
 */
package cz.ixlatia.app.ui.legal

import android.os.Looper
import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.register
import com.sezamo.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import testing.signIn
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.texts

/** The legal documents screen, opened at its root-graph destination, lists the documents the backend stand-in gives. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class LegalDocumentsFragmentTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets a fresh stub and a
     * freshly registered account.
     */
    private val stub = BackendStub.start(0)
    private val token = register(stub, "legal@example.com")

    @After
    fun stop() {
        stub.stop()
        // System properties are shared across the whole JVM, so clearing this one keeps it from
        // carrying into later tests.
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun listsTheLegalDocuments() {
        signIn(stub, token)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.legalDocuments)

        val fragment = host.childFragmentManager.primaryNavigationFragment as LegalDocumentsFragment
        var texts = emptyList<String>()
        // The loop stops as soon as two texts are read. Otherwise it gives up at the deadline, and
        // the assertion then reports whatever was read last.
        val deadline = System.currentTimeMillis() + 10_000
        while (texts.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Idling runs the queued main-thread work. The explicit 1080x1920 measure and layout
            // give the list real bounds, so it has rows to read.
            shadowOf(Looper.getMainLooper()).idle()
            fragment.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            texts = texts(fragment.requireView().findViewById<View>(R.id.documentList)!!)
        }
        // The lists are compared element by element, so the order of the documents matters too.
        assertEquals(listOf("Terms and conditions", "Privacy policy"), texts)
    }
}
