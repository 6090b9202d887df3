package taskstack

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** A back stack of intents started together from a notification (the first one is the root). */
class IntentStackBuilder(@JvmField val sourceContext: Context) {

    @JvmField
    val intents = ArrayList<Intent>()

    object Compat {
        @JvmStatic
        fun getActivities(context: Context, requestCode: Int, intents: Array<Intent>, flags: Int, options: Bundle?): PendingIntent =
            PendingIntent.getActivities(context, requestCode, intents, flags, options)
    }
}
