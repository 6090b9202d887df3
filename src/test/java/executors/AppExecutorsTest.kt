/*
 * Checks that AppExecutors.mainThread runs work on the main looper and that AppExecutors.storage
 * runs tasks one at a time, in the order they were submitted.
 */
package executors

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The shared executors run work on the thread their names promise. */
@RunWith(RobolectricTestRunner::class)
class AppExecutorsTest {

    @Test
    fun mainThreadRunsWorkPostedFromABackgroundThreadOnTheMainLooper() {
        var ranOn: Looper? = null
        val posted = CountDownLatch(1)
        AppExecutors.background.execute {
            AppExecutors.mainThread.execute { ranOn = Looper.myLooper() }
            posted.countDown()
        }
        posted.await(5, TimeUnit.SECONDS)
        // Robolectric's main looper is paused, so the runnable posted from the background thread
        // runs only when this drains it.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper(), ranOn)
    }

    @Test
    fun storageRunsWritesOneAtATimeInOrder() {
        val order = Collections.synchronizedList(mutableListOf<Int>())
        val done = CountDownLatch(20)
        repeat(20) { i ->
            AppExecutors.storage.execute {
                order.add(i)
                done.countDown()
            }
        }
        done.await(5, TimeUnit.SECONDS)
        // Twenty tasks finish in the order 0 to 19 only if storage never runs two at once and
        // keeps their order.
        assertEquals((0 until 20).toList(), order)
    }
}
