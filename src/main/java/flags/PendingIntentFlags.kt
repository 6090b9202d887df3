package flags

import android.app.PendingIntent

/** Pending-intent flags as the SDK builds them: always immutable. */
object PendingIntentFlags {
    @JvmStatic
    fun immutableFlags(flags: Int): Int = flags or PendingIntent.FLAG_IMMUTABLE
}
