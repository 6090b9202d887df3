package cz.ixlatia.app

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start: the manifest's application starts Koin with the app as its context and makes the "news" channel. */
@RunWith(RobolectricTestRunner::class)
class IxlatiaApplicationTest {

    @Test
    fun startBringsUpKoinAndTheNewsChannel() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(IxlatiaApplication::class.java, app.javaClass)
        assertSame(app, GlobalContext.get().get<Context>())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("news"))
    }
}
