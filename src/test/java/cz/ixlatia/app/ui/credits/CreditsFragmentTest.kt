package cz.ixlatia.app.ui.credits

import android.os.Looper
import android.os.Message
import android.os.MessageQueue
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

    /** What the main looper's next message runs, for the report. */
    private fun nextTask(): String? {
        val head = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }
            .get(Looper.getMainLooper().queue) as Message? ?: return null
        return (head.callback ?: head.target)?.javaClass?.name
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun creditTabListsTheCreditHistory() {
        // A voucher's credits make the history's one record (applied before the app starts: a start
        // in the foreground renews the customer's token, and the stand-in drops the old one).
        signedIn(stub, "credits@example.com", 85) { call(stub, it, "POST", "use-voucher", """{"code":"WELCOME10"}""") }
        val fragment = hostGraph(R.id.credits).childFragmentManager.primaryNavigationFragment as CreditsFragment
        val root = (fragment.requireView() as android.view.ViewGroup).getChildAt(0) as ViewRootForTest
        var texts = emptyList<String>()
        // The main looper runs task by task, at most 200 a round, so that the wait stays bounded even
        // if the start kept posting to it (the report names what it ran).
        val ran = mutableMapOf<String, Int>()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && "+10.0" !in texts) {
            Thread.sleep(20)
            for (i in 0 until 200) {
                ran.merge(nextTask() ?: break, 1, Int::plus)
                shadowOf(Looper.getMainLooper()).runOneTask()
            }
            // The list composes its rows when it is measured.
            root.measureAndLayoutForTest()
            texts = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        }
        assertTrue("$texts; main looper tasks ${ran.entries.sortedByDescending { it.value }.take(8)}", "+10.0" in texts)
    }
}
