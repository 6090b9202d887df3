/*
 * Tests that the tutorial screen, opened through hostGraph with BackendRule serving its pages,
 * fills its pager, sizes its indicator to match and sends the user to the auth dashboard when
 * login is tapped. The test pumps the main looper until the adapter has items, then lays the root
 * out at a fixed size so the pager builds its pages. Only then does it read texts from the pager.
 */
package cz.ixlatia.app.ui.tutorial

import android.os.Looper
import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendRule
import com.sezamo.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import testing.texts

/**
 * The onboarding slides (job 6): the tutorial screen at its root-graph destination, with its view
 * model from the app's Koin, shows the backend stand-in's onboarding pages; login opens the login
 * dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialFragmentTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun showsTheOnboardingPagesAndOpensTheLogin() {
        // Set before hostGraph creates the fragment, so any screen tracking done while the
        // fragment starts meets this resolver, which answers ScreenId.Unknown for every screen.
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.tutorialFragment, plain = listOf(R.id.authDashboard))
        val screen = host.childFragmentManager.fragments.filterIsInstance<TutorialFragment>().single()
        val binding = screen.binding!!
        // Polls for up to ten seconds, idling the main looper so loaded pages posted to it reach
        // the adapter; if time runs out, the asserts below report it.
        val deadline = System.currentTimeMillis() + 10_000
        while (screen.adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Exact 1080 by 1920 measure and layout, since a pager builds its page views only during
        // layout and texts() would otherwise find nothing.
        binding.root.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, screen.adapter.itemCount)
        assertEquals(2, binding.indicator.count)
        // The collected texts are the failure message, so a miss shows what the pager did hold.
        assertTrue(texts(binding.pager).toString(), texts(binding.pager).contains("Fresh groceries"))

        binding.login.performClick()
        // Runs whatever the click posted before the current destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.authDashboard, host.navController.currentDestination!!.id)
    }
}
