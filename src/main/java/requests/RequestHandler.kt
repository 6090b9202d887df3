package requests

import android.util.Log

/** The marketing SDK's log, which its requests and state write to under their tags. */
class RequestHandler {
    fun log(tag: String, message: String) { Log.i(tag, message) }
    fun debug(tag: String, message: String) { Log.d(tag, message) }
    fun warn(tag: String, message: String) { Log.w(tag, message) }
    fun logWarning(tag: String, message: String) { Log.w(tag, message) }
    fun error(tag: String, message: String) { Log.e(tag, message) }
    fun logError(tag: String, message: String) { Log.e(tag, message) }
}
