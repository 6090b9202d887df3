package com.fentetec.mobile.sdk.internal

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import backend.BackendRule
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 129: a marketing-SDK push arrives through the SDK's messaging service and is posted as a
 * notification; tapping it goes through the SDK's tap handling, so the session that follows is
 * sent as opened from that notification.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun aPushIsPostedAndItsTapIsSentWithTheSession() {
        val app = RuntimeEnvironment.getApplication()
        val push = Bundle().apply {
            putString("title", "Weekend sale")
            putString("alert", "All fruit 20 % off")
            putString("_nid", "n-42")
        }
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage(push))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Weekend sale", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("All fruit 20 % off", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The tap: the notification's intent starts the SDK's tap activity.
        posted.contentIntent.send()
        Robolectric.buildActivity(NotificationActivity::class.java, shadowOf(app).nextStartedActivity).create()
        Thread.sleep(500)

        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        fun opens() = backend.stub.sessions().flatMap { it.path("session").path("events") }
            .filter { it.path("code").asText() == "APP_OPEN" }
        val deadline = System.currentTimeMillis() + 30_000
        while (opens().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(200)
        val open = opens().single()
        assertEquals("n-42", open.path("notification_id").asText())
        assertEquals("notification_tapped", open.path("notification_action").asText())
    }
}
