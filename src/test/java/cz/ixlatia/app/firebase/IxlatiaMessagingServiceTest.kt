package cz.ixlatia.app.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import backend.BackendRule
import com.google.firebase.messaging.FirebaseMessagingService
import androidx.startup.InitializationProvider
import cz.ixlatia.app.notifications.LoadingStateHolder
import cz.ixlatia.app.ui.IxlatiaActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Job 127, receiving a push: the app's messaging service waits until the app has loaded (the
 * launcher's loading state), then the marketing SDK shows the message and the app confirms it to
 * the backend and tracks it.
 */
@RunWith(RobolectricTestRunner::class)
class IxlatiaMessagingServiceTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    /**
     * The service the manifest declares for Firebase's messaging events, created as the system
     * creates it; Firebase hands it each event with [FirebaseMessagingService.handleIntent].
     */
    private fun messagingService(): FirebaseMessagingService {
        val app = RuntimeEnvironment.getApplication()
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val declared = app.packageManager.resolveService(event, 0)!!.serviceInfo.name
        return Robolectric.buildService(Class.forName(declared).asSubclass(FirebaseMessagingService::class.java), event).create().get()
    }

    @After
    fun unload() {
        LoadingStateHolder.loadingSubject.onNext(false)
    }

    @Test
    fun aPushWaitsForTheAppThenIsShownAndTracked() {
        val service = messagingService()
        val manager = shadowOf(
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        )
        val data = Bundle().apply {
            putString("pushId", "p-17")
            putString("title", "Weekend offer")
            putString("alert", "Strawberries 20 % off")
        }
        // the app's loading state as a new process has it (an earlier test's launcher may have set it)
        LoadingStateHolder.loadingSubject.onNext(false)
        // a data message as FCM delivers it
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(data))
        assertEquals(0, manager.allNotifications.size)

        // the launcher, started as on a device, loads the app; then the push is shown
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.sezamo.app.androidx-startup")
        Robolectric.buildActivity(IxlatiaActivity::class.java).setup()
        val loading = System.currentTimeMillis() + 10_000
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < loading) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val shown = manager.allNotifications.single()
        assertEquals("Weekend offer", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Strawberries 20 % off", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline &&
            ShadowLog.getLogsForTag("FirebaseAnalytics").none { "event push_notification_received" in it.msg }
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "event push_notification_received" in it.msg })
    }

    /** Job 128: a new push token registers the device with the marketing SDK's device API, token included. */
    @Test
    fun aNewTokenRegistersTheDeviceWithIt() {
        messagingService().handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-128"))

        val deadline = System.currentTimeMillis() + 10_000
        while (backend.stub.devices().none { it.path("token").asText() == "token-128" } && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
        }
        assertTrue(backend.stub.devices().any { it.path("token").asText() == "token-128" && it.path("os_name").asText() == "Android" })
    }
}
