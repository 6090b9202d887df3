package cz.ixlatia.tracking

import backend.BackendRule
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.domain.model.tracking.OrderReviewResponseEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testing.freshTrackingSender

/**
 * Jobs 137 (monetization events) and 138 (backend log): events the screens hand to
 * TrackingEventLogger go, through the sender, repositories and sinks of
 * the app's Koin, to the tracking and log endpoints of the backend stand-in; the repositories log
 * each outcome.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingEventLoggerTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    /** The tracking lines the repositories logged within [millis]. */
    private fun trackingLogs(prefix: String, millis: Long): List<String> {
        val end = System.currentTimeMillis() + millis
        var lines: List<String>
        do {
            Thread.sleep(100)
            lines = ShadowLog.getLogs().map { it.msg }.filter { it.startsWith(prefix) }
        } while (lines.isEmpty() && System.currentTimeMillis() < end)
        return lines
    }

    /**
     * One test: TrackingEventLogger resolves its sender once per process, from the Koin of the
     * first event it sends, and each Robolectric test closes its own Koin.
     */
    @Test
    fun eventsReachTheTrackingAndLogApis() {
        ShadowLog.clear()
        freshTrackingSender()
        // A SHOW without an impression id is dropped.
        TrackingEventLogger.track(MonetizationEvent(MonetizationEvent.Type.SHOW, null, null, null, null), false)
        assertEquals(emptyList<String>(), trackingLogs("SM tracking", 1_000))

        val click = MonetizationEvent(
            MonetizationEvent.Type.CLICK,
            MonetizationEvent.Context(MonetizationEvent.Context.ContextType.HOMEPAGE, null),
            null,
            MonetizationEvent.Item(MonetizationEvent.Item.ItemType.PRODUCT, "1001", position = 2),
            "impression-1",
        )
        TrackingEventLogger.track(click, false)
        val lines = trackingLogs("SM tracking", 10_000)
        assertEquals(1, lines.size)
        assertTrue(lines[0], lines[0].startsWith("SM tracking || event: CLICK, impressionId: impression-1"))
        assertTrue(lines[0], lines[0].endsWith(": SUCCESS"))

        TrackingEventLogger.track(OrderReviewResponseEvent("review answered"), false)
        assertEquals(listOf("Kibana tracking || SUCCESS"), trackingLogs("Kibana tracking", 10_000))
    }
}
