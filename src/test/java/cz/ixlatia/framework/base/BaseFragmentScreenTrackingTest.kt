/*
 * A Recorder implementing Tracker is put into the shared AnalyticsTracker.listeners map under
 * "test", and @After removes it again. The screen test maps fragments to screen ids through
 * AnalyticsTracker.screenMapper, then adds a HelpScreen to a resumed activity, and BaseFragment's
 * resume reports it. Latches let each test wait up to five seconds for the call, whichever thread
 * delivers it.
 */
package cz.ixlatia.framework.base

import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsEventType
import app.analytics.AnalyticsTracker
import app.analytics.Tracker
import app.analytics.EventExtras
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import user.UserData
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A shown screen reaches every analytics listener: BaseFragment tracks it on resume. */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentScreenTrackingTest {

    /**
     * A public nested BaseFragment with no body, so only BaseFragment's own behaviour is
     * exercised.
     */
    class HelpScreen : BaseFragment()

    private class Recorder : Tracker {
        /**
         * Each latch starts at one and is counted down by the matching callback, so await returns
         * true once that call has arrived.
         */
        val screen = CountDownLatch(1)
        val event = CountDownLatch(1)
        var screenId: ScreenId? = null
        var fragment: Any? = null
        var eventType: AnalyticsEventType? = null

        override fun getName() = "recorder"
        override fun setGlobalExtra(extraParam: EventExtras) {}
        override fun setUserProperties(userData: UserData?) {}
        override fun trackScreen(screen: ScreenId, fragment: Any, extra: EventExtras) {
            screenId = screen
            this.fragment = fragment
            this.screen.countDown()
        }
        override fun trackEvent(event: AnalyticsEventType, extra: EventExtras) {
            eventType = event
            this.event.countDown()
        }
        override fun clear() {}
    }

    private val recorder = Recorder()

    @After
    fun removeListener() {
        // The listeners map outlives a single test, so leaving the recorder in it would feed later
        // tests' calls into this one.
        AnalyticsTracker.listeners.remove("test")
    }

    @Test
    fun resumedFragmentIsReportedToListenersUnderItsResolvedScreenId() {
        // HelpScreen resolves to ScreenId.Help and any other screen to Unknown.
        AnalyticsTracker.screenMapper = ScreenResolver { if (it is HelpScreen) ScreenId.Help else ScreenId.Unknown }
        AnalyticsTracker.listeners["test"] = recorder
        val fragment = HelpScreen()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // setup() has already resumed the activity, and commitNow applies the add synchronously,
        // so the fragment reaches its resumed state here.
        activity.supportFragmentManager.beginTransaction().add(fragment, "help").commitNow()

        assertTrue(recorder.screen.await(5, TimeUnit.SECONDS))
        assertEquals(ScreenId.Help, recorder.screenId)
        // The tracker receives the fragment instance itself, not a copy or a name.
        assertSame(fragment, recorder.fragment)
    }

    @Test
    fun dispatchedEventReachesListeners() {
        AnalyticsTracker.listeners["test"] = recorder
        // This call is expected to reach listeners as a PremiumClick event.
        AnalyticsTracker.trackPremiumClickDefault(app.analytics.PageSection.OTHER)
        assertTrue(recorder.event.await(5, TimeUnit.SECONDS))
        assertEquals(AnalyticsEventType.PremiumClick, recorder.eventType)
    }
}
