package com.fentetec.mobile.sdk

import java.util.concurrent.atomic.AtomicInteger

/** The SDK's message stream: the unread message count, as the device API last reported it. */
object MessageStream {
    val unreadCount = AtomicInteger()

    @JvmStatic
    fun c(count: Int) {
        unreadCount.set(count)
    }
}
