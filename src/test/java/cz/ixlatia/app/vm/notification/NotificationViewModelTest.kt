/*
 * Tests NotificationViewModel over a stack built by hand: NotificationApi from appRetrofit with a
 * newly registered user's token, then the remote source, the repository and the list and read use
 * cases. The view model loads without being asked, so the test only waits. awaitState polls the
 * state and idles the main looper. After each test the stub stops and the API URL property is
 * cleared.
 */
package cz.ixlatia.app.vm.notification

import android.os.Looper
import backend.BackendStub
import backend.appRetrofit
import backend.register
import cz.ixlatia.api.notification.NotificationApi
import cz.ixlatia.api.notification.NotificationApiService
import cz.ixlatia.app.repositories.impl.NotificationRepositoryImpl
import cz.ixlatia.framework.sources.NotificationRemoteSourceImpl
import notifications.NotificationListApi
import notifications.NotificationReadApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The notification centre's ViewModel against the backend stand-in: it loads the new customer's
 * welcome message as unread, and a click marks it as read.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationViewModelTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    /**
     * Returns silently when the five-second deadline passes; the assertion that follows reports
     * the failure.
     */
    private fun awaitState(condition: (NotificationUiState) -> Boolean, viewModel: NotificationViewModel) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition(viewModel.state.value) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun welcomeMessageLoadsUnreadAndAClickMarksIt() {
        val api = appRetrofit(stub, register(stub, "nora@example.com")).create(NotificationApi::class.java)
        val repository = NotificationRepositoryImpl(NotificationRemoteSourceImpl(NotificationApiService(api)))
        val viewModel = NotificationViewModel(NotificationListApi(repository), NotificationReadApi(repository))

        // notifications is null until the first load has arrived.
        awaitState({ it.notifications != null }, viewModel)
        val welcome = viewModel.state.value.notifications!!.single()
        assertEquals("Welcome", welcome.title)
        // A new customer's only notification starts out not clicked.
        assertFalse(welcome.clicked)
        assertFalse(viewModel.state.value.isLoading)

        // Marks the message as read through the read use case; the state changes only after that
        // call completes.
        viewModel.markAsClicked(welcome.id)
        // The list is already loaded here, so the !! cannot fail; the wait lasts until the same
        // notification shows clicked.
        awaitState({ it.notifications!!.single().clicked }, viewModel)
        assertTrue(viewModel.state.value.notifications!!.single().clicked)
    }
}
