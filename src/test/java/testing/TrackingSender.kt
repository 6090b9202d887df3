package testing

import cz.ixlatia.tracking.TrackingEventLogger
import cz.ixlatia.tracking.sender.TrackingSender
import org.koin.core.context.GlobalContext

/**
 * TrackingEventLogger keeps the sender of the first Koin that sent an event (the app has one Koin a
 * process); each test host starts its own Koin, so a test that reads what the events sent has the
 * sender looked up again in its own.
 */
fun freshTrackingSender() {
    val sender = TrackingEventLogger.sender
    if (!sender.isInitialized()) return
    sender.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
        .set(sender, { GlobalContext.get().get<TrackingSender>() })
    sender.javaClass.getDeclaredField("_value").apply { isAccessible = true }
        .set(sender, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
}
