package playcore

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.media3.exoplayer.source.q_2
import apiclient.ConnectionClient
import apiclient.FailureCallbacks
import app.notifications2.StateHandler
import com.google.android.gms.common.ConnectionResult
import com.fentetec.mobile.sdk.MessageActivity
import java.util.IllegalFormatException
import java.util.Locale
import listeners2.Transformer
import fentetec.StatusError

/**
 * Internal class that wraps Android log methods.
 */
@Suppress("UNCHECKED_CAST")
class TaggedLogger : q_2, FailureCallbacks, Transformer {
  // Tag, loaders, connection client, activity or vector rows, depending on the constructor used.
  val delegate: Any

  /**
   * Every member casts delegate to the type it needs, so only members matching the constructor
   * used may be called; others throw ClassCastException.
   */
  constructor(target: Any) {
    delegate = target
  }

  constructor(client: ConnectionClient) {
    delegate = client
  }

  /**
   * Creates a new Logger for the specified tag.
   *
   * @param tag tag for logs
   */
  constructor(tag: String) {
    val uid = android.os.Process.myUid()
    val pid = android.os.Process.myPid()
    val processInfo = "UID: [$uid]  PID: [$pid] "
    // An empty tag leaves only the process prefix; uid 10123, pid 42 and tag "Net" give "UID:
    // [10123]  PID: [42] Net".
    delegate = if (tag.isEmpty()) processInfo else processInfo + tag
  }

  constructor(rows: Int, columns: Int) {
    delegate = Array(rows) { FloatVector(columns) }
  }

  override fun onConnected(bundle: Bundle?) {
    val client = delegate as ConnectionClient
    // The result is stored and checked under the client's lock; finally releases the lock even if
    // checkResults throws.
    client.lock.lock()
    try {
      client.connectionResult = ConnectionResult.RESULT_SUCCESS
      ConnectionClient.checkResults(client)
    } finally {
      client.lock.unlock()
    }
  }

  /**
   * Takes the minimum over loaders that do not report Long.MIN_VALUE, and returns Long.MIN_VALUE
   * if every loader does or the array is empty; for 5, MIN_VALUE and 3 it returns 3.
   */
  override fun b(): Long {
    var min = Long.MAX_VALUE
    for (loader in delegate as Array<q_2>) {
      val position = loader.b()
      if (position != Long.MIN_VALUE) {
        min = Math.min(min, position)
      }
    }
    return if (min == Long.MAX_VALUE) Long.MIN_VALUE else min
  }

  override fun onError(error: StatusError) {
    if (StateHandler.instance == null) {
      StateHandler.instance = StateHandler()
    }
    val handler = StateHandler.instance!!
    handler.logger.logError(
      MessageActivity.i,
      "Failed to fetch Message for MessageActivity: " + error.code + ' ' + error.message
    )
    (delegate as MessageActivity).b(true)
  }

  /**
   * Keeps loading the loaders that are furthest behind until none of them makes progress.
   */
  override fun h(position: Long): Boolean {
    var madeProgress = false
    var madeProgressThisRound: Boolean
    // Stops once b() reports Long.MIN_VALUE or every loader called in a round returns false; the
    // result is true if any round got true.
    do {
      val nextPosition = b()
      if (nextPosition == Long.MIN_VALUE) {
        return madeProgress
      }
      madeProgressThisRound = false
      for (loader in delegate as Array<q_2>) {
        val loaderPosition = loader.b()
        // A loader reporting Long.MIN_VALUE is never called, because nextPosition is not
        // Long.MIN_VALUE at this point.
        val behind = loaderPosition != Long.MIN_VALUE && loaderPosition <= position
        if (loaderPosition == nextPosition || behind) {
          madeProgressThisRound = madeProgressThisRound or loader.h(position)
        }
      }
      madeProgress = madeProgress or madeProgressThisRound
    } while (madeProgressThisRound)
    return madeProgress
  }

  /**
   * Returns true at the first loader that returns true, and false for an empty array.
   */
  override fun i(): Boolean {
    for (loader in delegate as Array<q_2>) {
      if (loader.i()) {
        return true
      }
    }
    return false
  }

  /**
   * Suspensions alternate: the first one only sets the flag and notifies callbacks, and the next
   * one clears it and passes on to handleSuspension.
   */
  override fun onConnectionSuspended(cause: Int, flag: Boolean) {
    val client = delegate as ConnectionClient
    client.lock.lock()
    try {
      if (client.suspended) {
        client.suspended = false
        ConnectionClient.handleSuspension(client, cause, flag)
      } else {
        client.suspended = true
        client.callbacks.onSuspended(cause)
      }
    } finally {
      client.lock.unlock()
    }
  }

  override fun onConnectionFailed(result: ConnectionResult) {
    val client = delegate as ConnectionClient
    client.lock.lock()
    try {
      client.connectionResult = result
      ConnectionClient.checkResults(client)
    } finally {
      client.lock.unlock()
    }
  }

  fun valueAt(row: Int, column: Int): Float =
    ((delegate as Array<FloatVector>)[row].payload as Array<Float>)[column]

  /**
   * Applies the same minimum rule as b(), to p().
   */
  override fun p(): Long {
    var min = Long.MAX_VALUE
    for (loader in delegate as Array<q_2>) {
      val position = loader.p()
      if (position != Long.MIN_VALUE) {
        min = Math.min(min, position)
      }
    }
    return if (min == Long.MAX_VALUE) Long.MIN_VALUE else min
  }

  override fun r(position: Long) {
    for (loader in delegate as Array<q_2>) {
      loader.r(position)
    }
  }

  fun row(row: Int): FloatVector = (delegate as Array<FloatVector>)[row]

  fun setValueAt(row: Int, column: Int, value: Float) {
    ((delegate as Array<FloatVector>)[row].payload as Array<Float>)[column] = value
  }

  /**
   * Attempts to log a message if DEBUG is enabled. If the message contains {@code %s} formatting
   * placeholders, they will be replaced.
   *
   * @param msg message to be logged
   * @param args optional parameters if the message contains formatting placeholders
   */
  fun logDebug(msg: String, vararg args: Any?) {
    // The level check comes first, so suppressed messages are never formatted.
    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
      Log.d("PlayCore", formatMessage(delegate as String, msg, *args))
    }
  }

  /**
   * Attempts to log a message if ERROR is enabled. If the message contains {@code %s} formatting
   * placeholders, they will be replaced.
   *
   * @param msg message to be logged
   * @param args optional parameters if the message contains formatting placeholders
   */
  fun logError(msg: String, vararg args: Any?) {
    if (Log.isLoggable("PlayCore", Log.ERROR)) {
      Log.e("PlayCore", formatMessage(delegate as String, msg, *args))
    }
  }

  /**
   * Attempts to log a message if ERROR is enabled. Prints the stack trace of the {@link Throwable}.
   * If the message contains {@code %s} formatting placeholders, they will be replaced.
   *
   * @param msg message to be logged
   * @param throwable used to extract and log a stack trace
   * @param args optional parameters if the message contains formatting placeholders
   */
  fun logErrorWithException(throwable: Exception, msg: String, vararg args: Any?) {
    if (Log.isLoggable("PlayCore", Log.ERROR)) {
      Log.e("PlayCore", formatMessage(delegate as String, msg, *args), throwable)
    }
  }

  /**
   * Attempts to log a message if INFO is enabled. If the message contains {@code %s} formatting
   * placeholders, they will be replaced.
   *
   * @param msg message to be logged
   * @param args optional parameters if the message contains formatting placeholders
   */
  fun logInfo(msg: String, vararg args: Any?) {
    if (Log.isLoggable("PlayCore", Log.INFO)) {
      Log.i("PlayCore", formatMessage(delegate as String, msg, *args))
    }
  }

  /**
   * Attempts to log a message if WARN is enabled. If the message contains {@code %s} formatting
   * placeholders, they will be replaced.
   *
   * @param msg message to be logged
   * @param args optional parameters if the message contains formatting placeholders
   */
  fun logWarning(msg: String, vararg args: Any?) {
    if (Log.isLoggable("PlayCore", Log.WARN)) {
      Log.w("PlayCore", formatMessage(delegate as String, msg, *args))
    }
  }

  companion object {
    /**
     * Formats the caller's provided message and prepends the given tag.
     */
    @JvmStatic
    fun formatMessage(tag: String, msg: String, vararg args: Any?): String {
      var msg = msg
      val trueMsg = msg
      if (args.size > 0) {
        try {
          // Locale.US keeps formatted numbers independent of the device locale.
          msg = String.format(Locale.US, msg, *args)
        } catch (e: IllegalFormatException) {
          Log.e("PlayCore", "Unable to format $trueMsg", e)
          // The raw message is kept and the args appended, so "x=%d" with "a" yields "x=%d [a]".
          msg = trueMsg + " [" + TextUtils.join(", ", args) + "]"
        }

      }

      // Tag "T", message "n=%s" and argument 5 give "T : n=5".
      return "$tag : $msg"
    }
  }
}
