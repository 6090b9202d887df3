package com.fentetec.mobile.sdk.internal

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import backend.BackendRule
import com.google.firebase.messaging.RemoteMessage
import android.widget.TextView
import app.notifications2.StateHandler
import com.fentetec.mobile.sdk.MessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Job 129: a marketing-SDK push arrives through the SDK's messaging service and is posted as a
 * notification; tapping it goes through the SDK's tap handling, which opens the push's message
 * (loaded from the device API and marked read), and the session that follows is sent as opened
 * from that notification.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun aPushIsPostedAndItsTapIsSentWithTheSession() {
        // An earlier test's app may have left the process in the foreground: it goes to the background
        // before this test's app starts, so that no session end reaches this app's tracker (an end
        // clears the tapped notification's id).
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
        val app = RuntimeEnvironment.getApplication()
        backend.stub.addMessage("m-7", "text_message", "Weekend sale", "Fruit and vegetables for less")
        val push = Bundle().apply {
            putString("title", "Weekend sale")
            putString("alert", "All fruit 20 % off")
            putString("_nid", "n-42")
            putString("mid", "m-7")
        }
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage(push))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Weekend sale", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("All fruit 20 % off", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The tap: the notification's intent starts the SDK's tap activity, once the SDK follows the
        // taps (its start subscribes to them on a background thread; a tap before that is dropped).
        val taps = StateHandler.instance.tappedFlows!!.tapFlow!!
        val following = System.currentTimeMillis() + 10_000
        while (taps.subscriptionCount.value == 0 && System.currentTimeMillis() < following) Thread.sleep(20)
        posted.contentIntent.send()
        val tapActivity = Robolectric.buildActivity(NotificationActivity::class.java, shadowOf(app).nextStartedActivity).create().get()
        // The tap activity only forwards the tap: it closes, leaving no empty window on the screen.
        assertTrue(tapActivity.isFinishing)
        val opened = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == MessageActivity::class.java.name }
        val message = Robolectric.buildActivity(MessageActivity::class.java, opened).create().get()
        val deadline = System.currentTimeMillis() + 30_000
        while (!backend.stub.readMessages().contains("m-7") && System.currentTimeMillis() < deadline) Thread.sleep(200)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val shown = message.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
        assertEquals("Weekend sale\nFruit and vegetables for less", shown.text.toString())
        assertTrue(backend.stub.readMessages().contains("m-7"))

        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Batches that earlier tests' trackers still had pending may reach this stand-in too: this
        // app's session is the one under its tracker's session hash.
        val tracker = StateHandler.instance.sessionTracker!!
        fun opens() = backend.stub.sessions().flatMap { it.path("session").path("events") }
            .filter { it.path("code").asText() == "APP_OPEN" && it.path("session_hash").asText() == tracker.deviceIdRef.get() }
        while (opens().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(200)
        val open = opens().single()
        assertEquals("n-42", open.path("notification_id").asText())
        assertEquals("notification_tapped", open.path("notification_action").asText())
    }
}
