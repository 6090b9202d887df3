/*
 * Drives the notification inbox end to end. The test signs in at a BackendStub, opens the homepage
 * inside the content navigation graph and taps the bell once it is reachable. It then reads the
 * inbox's Compose semantics tree. settle polls the looper and lays the view out again until a
 * condition holds. descriptions and clickables walk the unmerged tree to collect content
 * descriptions and clickable nodes. The test checks that the unread message and its badge are
 * shown, clicks the message, then confirms both the backend's clicked flag and that the badge is
 * gone.
 */
package cz.ixlatia.app.ui.notification

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import java.time.Duration
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.signedIn
import testing.texts
import testing.tap
import testing.unreachable
import testing.waitUntil
import org.robolectric.annotation.Config

/**
 * Job 125, the notification inbox: opened by a tap on the homepage's bell (`toNotifications`), its
 * view model from the app's own Koin, the customer signed in at the backend stand-in. The new customer's welcome message
 * is listed unread (with its badge); tapping it marks it read at the backend and drops the badge.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NotificationFragmentTest {

    @get:Rule
    val compose = TestComposeHost()

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun welcomeMessageIsListedAndATapMarksItRead() {
        val token = signedIn(stub, "inbox@example.com", 125L)
        val host = hostGraph(R.id.homepage, graphId = R.navigation.content_navigation_nav_graph, containerId = R.id.contentMainNavigationFragment)
        val bell = host.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<android.view.View>(R.id.imgNotification)
        waitUntil(15) { unreachable(bell) == null }
        tap(bell)

        // After the tap the primary navigation fragment must be the inbox; the cast fails if
        // navigation has not happened.
        val fragment = host.childFragmentManager.primaryNavigationFragment as NotificationFragment
        // The fragment's first child is the Compose view, which is cast to ViewRootForTest to
        // reach its semantics owner.
        val root = (fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        // A lambda rather than a stored node, so each check reads the tree as it stands after the
        // latest recomposition.
        val node = { root.semanticsOwner.unmergedRootSemanticsNode }
        settle(root) { "Welcome" in texts(node()) }
        assertTrue(texts(node()).toString(), "Welcome" in texts(node()))
        assertTrue(descriptions(node()).contains("imgBadge"))

        // single fails unless exactly one clickable node contains Welcome. Its OnClick action is
        // invoked directly instead of a touch event.
        clickables(node()).single { "Welcome" in texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        settle(root) { "imgBadge" !in descriptions(node()) }
        // The first notification's clicked flag, as the stub reports it, shows that the click
        // reached the backend.
        assertTrue(call(stub, token, "GET", "notifications")[0]["clicked"].asBoolean())
        assertTrue(descriptions(node()).toString(), "imgBadge" !in descriptions(node()))
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun settle(root: ViewRootForTest, done: () -> Boolean) {
        // Runs at most 50 rounds of 100 ms sleep plus 100 ms of looper time, about 5 s. settle
        // never fails itself; the assertion that follows reports a timeout.
        repeat(50) {
            if (!done()) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                root.measureAndLayoutForTest()
            }
        }
    }


    /**
     * Depth first, parent before children. A node without a description adds nothing.
     */
    private fun descriptions(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap { descriptions(it) }

    /**
     * Nested nodes are included, so a clickable row and any clickable child inside it both appear.
     */
    private fun clickables(node: SemanticsNode): List<SemanticsNode> =
        (if (SemanticsActions.OnClick in node.config) listOf(node) else emptyList()) + node.children.flatMap { clickables(it) }
}
