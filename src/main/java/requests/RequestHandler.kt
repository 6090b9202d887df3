package requests

import android.app.NotificationChannel
import android.net.Uri
import android.util.Log
import com.fentetec.mobile.sdk.NotificationCategory

/**
 * The marketing SDK's log, which its requests and state write to under their tags, and its
 * notification settings: [a] the accent colour and [b] the small icon (0: none set), [c] the
 * default channel once made, [d] the sound and [e] the vibration pattern (null: none set), [f]
 * the notification categories the app registered, by id.
 */
class RequestHandler {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: NotificationChannel? = null
    @JvmField var d: Uri? = null
    @JvmField var e: LongArray? = null
    @JvmField val f = HashMap<String, NotificationCategory>()

    /** [f] under the name the tap handling reads. */
    val categories: Map<String, NotificationCategory> get() = f

    fun log(tag: String, message: String) { Log.i(tag, message) }
    fun debug(tag: String, message: String) { Log.d(tag, message) }
    fun warn(tag: String, message: String) { Log.w(tag, message) }
    fun logWarning(tag: String, message: String) { Log.w(tag, message) }
    fun error(tag: String, message: String) { Log.e(tag, message) }
    fun logError(tag: String, message: String) { Log.e(tag, message) }
}
