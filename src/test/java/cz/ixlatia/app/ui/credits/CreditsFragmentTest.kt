package cz.ixlatia.app.ui.credits

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import backend.BackendStub
import backend.call
import com.sezamo.app.R
import cz.ixlatia.ds.compose.core.TestComposeHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration
import testing.hostGraph
import testing.signedIn
import testing.texts

/**
 * The credits screen (job 85), hosted as the graph opens it with the app's own Koin, signed in at
 * the backend stand-in: the credit tab lists the customer's credit history there, each record with
 * its amount.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CreditsFragmentTest {

    private val stub = BackendStub.start(0)

    @get:Rule
    val compose = TestComposeHost()

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun creditTabListsTheCreditHistory() {
        val token = signedIn(stub, "credits@example.com", 85)
        // A voucher's credits make the history's one record.
        call(stub, token, "POST", "use-voucher", """{"code":"WELCOME10"}""")
        val fragment = hostGraph(R.id.credits).childFragmentManager.primaryNavigationFragment as CreditsFragment
        val root = (fragment.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && "+10.0" !in texts) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The list composes its rows when it is measured.
            root.measureAndLayoutForTest()
            texts = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        }
        assertTrue(texts.toString(), "+10.0" in texts)
    }
}
