package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Lets the main looper run until [get] gives a value, for at most [millis] (thirty seconds). */
@JvmOverloads
fun <T> waitFor(millis: Long = 30_000, get: () -> T?): T {
    val deadline = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("the sheet did not get there in time")
}
