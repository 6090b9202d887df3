package com.fentetec.mobile.sdk

import app.events.model.SessionEvent
import app.impressions.ImpressionType
import app.notifications2.StateHandler
import com.fentetec.mobile.sdk.model.Message
import java.util.concurrent.atomic.AtomicInteger

/** The SDK's message stream: the unread message count, as the device API last reported it. */
object MessageStream {
    val unreadCount = AtomicInteger()

    @JvmStatic
    fun c(count: Int) {
        unreadCount.set(count)
    }

    /** Records that [message] was seen as [type]: a session event of the current session. */
    @JvmStatic
    fun a(type: ImpressionType, message: Message) {
        val state = StateHandler.instance
        state.logSessionEvent(
            SessionEvent(code = type.eventType, message_id = message.e, session_hash = state.sessionTracker?.deviceIdRef?.get())
        )
    }
}
