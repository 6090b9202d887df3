package com.fentetec.mobile.sdk.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import backend.BackendRule
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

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
    @LazyApplication(LazyLoad.ON)
    fun aForegroundBackgroundRoundTripSendsTheSession() {
        // An earlier test's app may have left the process in the foreground: it goes to the background
        // before this test's app starts (a session end reaching this app's tracker would clear the
        // session hash that its start sets, if it ran after it).
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        RuntimeEnvironment.getApplication()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        Thread.sleep(1_000)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

        // The tracker sends its events in a batch 10 s after the first one. Batches that earlier tests'
        // trackers still had pending may reach this stand-in too: look for this round trip's session,
        // an APP_OPEN and a SESSION_END under one session hash.
        fun events() = backend.stub.sessions().flatMap { it.path("session").path("events") }
        fun roundTrip() = events().groupBy { it.path("session_hash").asText() }.filterKeys { it.isNotEmpty() }.values
            .firstOrNull { session -> session.map { it.path("code").asText() }.containsAll(listOf("APP_OPEN", "SESSION_END")) }
        val deadline = System.currentTimeMillis() + 30_000
        while (roundTrip() == null && System.currentTimeMillis() < deadline) Thread.sleep(200)
        assertEquals(setOf("APP_OPEN", "SESSION_END"), roundTrip()?.map { it.path("code").asText() }?.toSet())
    }
}
