/*
 * Wires NotificationRepositoryImpl through its remote source and API service onto a Retrofit
 * authorised as a newly registered customer. It checks that the unseen count goes from 1 to 0 once
 * the single welcome notification is marked as read.
 */
package cz.ixlatia.app.repositories

import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.api.notification.NotificationApi
import cz.ixlatia.api.notification.NotificationApiService
import cz.ixlatia.app.repositories.impl.NotificationRepositoryImpl
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.sources.NotificationRemoteSourceImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The notification centre's job through the app's repository, remote source, service and Retrofit
 * setup against the backend stand-in: a new customer sees the welcome message as unseen until it
 * is marked as read.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationRepositoryTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun welcomeMessageIsUnseenUntilRead() = runBlocking {
        val api = appRetrofit(stub, register(stub, "nora@example.com")).create(NotificationApi::class.java)
        val repository = NotificationRepositoryImpl(NotificationRemoteSourceImpl(NotificationApiService(api)))

        // A fresh customer starts with exactly one unseen notification, the welcome one fetched
        // below.
        assertEquals(1, (repository.getNotificationStats() as Response.Success).data!!.unseenCount)
        // single() fails unless the list has exactly one entry. The entry itself is nullable,
        // hence the second !!.
        val welcome = (repository.getNotifications() as Response.Success).data!!.single()!!
        assertEquals("Welcome", welcome.title)
        assertFalse(welcome.clicked)

        assert(repository.markNotificationAsRead(welcome.id) is Response.Success)
        // The stats are fetched again from the server rather than adjusted locally, so the 0
        // reflects the server's state after the mark.
        assertEquals(0, (repository.getNotificationStats() as Response.Success).data!!.unseenCount)
    }
}
