package com.fentetec.mobile.sdk.internal.inapp

import android.os.Looper
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.notifications2.StateHandler
import backend.BackendRule
import com.fentetec.mobile.sdk.MessageActivity
import com.sezamo.app.R
import cz.ixlatia.app.ui.IxlatiaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Job 130: when the app comes to the foreground, the marketing SDK loads the device's in-app
 * message from the device API and shows it over the started activity; a tap on it sends the tap
 * event and opens the message, which marks it read.
 */
@RunWith(RobolectricTestRunner::class)
class InAppMessageTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun anInAppMessageIsShownOnForegroundAndItsTapMarksItRead() {
        val app = RuntimeEnvironment.getApplication()
        backend.stub.addMessage("m-11", "in_app", "Fresh bread", "Baked this morning")
        Robolectric.buildActivity(IxlatiaActivity::class.java).setup()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)

        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        fun title() = windows.views.mapNotNull { it.findViewById<TextView>(R.id.titleTextView) }
            .firstOrNull { it.text.toString() == "Fresh bread" }
        val deadline = System.currentTimeMillis() + 30_000
        while (title() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val shown = title()!!.rootView
        assertEquals("Baked this morning", shown.requireViewById<TextView>(R.id.bodyTextView).text.toString())

        shown.requireViewById<android.view.View>(R.id.interactionButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == MessageActivity::class.java.name }
        assertNotNull(opened)
        Robolectric.buildActivity(MessageActivity::class.java, opened).create()
        fun taps() = backend.stub.sessions().flatMap { it.path("session").path("events") }
            .filter { it.path("code").asText() == "MESSAGE_IN_APP_TAP" }
        while ((!backend.stub.readMessages().contains("m-11") || taps().isEmpty()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
        }
        assertTrue(backend.stub.readMessages().contains("m-11"))
        assertEquals(setOf("m-11"), taps().map { it.path("message_id").asText() }.toSet())

        // One view and one tap are sent once each, also after the trackers' next batch. The message
        // exists at this test's stand-in only, so no earlier test's tracker sends events for it; the
        // view may go out in another session than the one at the end (a process stop and start in
        // between, which earlier tests' activities may cause, begins a new session).
        fun sent(code: String) = backend.stub.sessions().flatMap { it.path("session").path("events") }
            .count { it.path("code").asText() == code && it.path("message_id").asText() == "m-11" }
        val batch = System.currentTimeMillis() + 12_000
        // the view goes out in the trackers' next batch: a wait of its own, for a loaded machine
        val viewSent = System.currentTimeMillis() + 30_000
        while (sent("MESSAGE_IN_APP_NOTIFICATION_VIEW") == 0 && System.currentTimeMillis() < viewSent) Thread.sleep(200)
        while (System.currentTimeMillis() < batch) Thread.sleep(200)
        assertEquals(1, sent("MESSAGE_IN_APP_NOTIFICATION_VIEW"))
        assertEquals(1, sent("MESSAGE_IN_APP_TAP"))
    }
}
