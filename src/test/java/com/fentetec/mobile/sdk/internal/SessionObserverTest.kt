package com.fentetec.mobile.sdk.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import backend.BackendRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 131: the application starts the marketing SDK, whose session observer follows the process
 * lifecycle. A foreground/background round trip registers the device with the device API and
 * sends the session (its APP_OPEN and SESSION_END events) to it.
 */
@RunWith(RobolectricTestRunner::class)
class SessionObserverTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun aForegroundBackgroundRoundTripSendsTheSession() {
        RuntimeEnvironment.getApplication()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        Thread.sleep(1_000)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        // The tracker sends its events in a batch 10 s after the first one.
        fun events() = backend.stub.sessions().flatMap { it.path("session").path("events") }
        val deadline = System.currentTimeMillis() + 30_000
        while (events().size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(200)
        assertEquals(setOf("APP_OPEN", "SESSION_END"), events().map { it.path("code").asText() }.toSet())
        assertTrue(events().all { it.path("session_hash").asText().isNotEmpty() })
    }
}
