package logging

import android.util.Log

/**
 * The app's logger: messages go to the debug log, throwables to the error log, under one tag.
 */
object Logger {
    private const val TAG = "SKILLZ LOGGER"

    fun log(message: String, vararg args: Any?) {
        Log.d(TAG, if (args.isEmpty()) message else message.format(*args))
    }

    /** A throwable, with its message, to the error log. */
    fun log(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    /** A debug message under the caller's own tag. */
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun d(message: Any?) {
        if (message is Throwable) Log.d(TAG, message.message, message) else Log.d(TAG, message.toString())
    }

    fun e(throwable: Throwable?, message: String? = throwable?.message) {
        Log.e(TAG, message, throwable)
    }
}
