package intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.fentetec.mobile.sdk.NotificationBundle
import com.fentetec.mobile.sdk.NotificationCategory
import flags.PendingIntentFlags

/**
 * The pending intent of a notification action that carries its own intent: that intent with the
 * notification's data, started as the activity, service or receiver it names.
 */
class ActionIntent(action: NotificationCategory.a_2, context: Context, bundle: NotificationBundle) {

    val pendingIntent: PendingIntent?

    init {
        val intent = Intent(action.a).putExtras(bundle.a)
        val code = bundle.b(action.b.toString())
        val flags = PendingIntentFlags.immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT)
        val pm = context.packageManager
        pendingIntent = when {
            pm.queryBroadcastReceivers(intent, 0).isNotEmpty() -> PendingIntent.getBroadcast(context, code, intent, flags)
            pm.queryIntentServices(intent, 0).isNotEmpty() -> PendingIntent.getService(context, code, intent, flags)
            else -> PendingIntent.getActivity(context, code, intent, flags)
        }
    }
}
