package app.notifications2

import android.app.Activity
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.r_2
import androidx.compose.foundation.layout.t1_2
import categories.ActionState
import com.fentetec.mobile.sdk.MessageActivity
import com.fentetec.mobile.sdk.NotificationBundle
import com.fentetec.mobile.sdk.NotificationCategory
import com.fentetec.mobile.sdk.internal.NotificationActivity
import com.fentetec.mobile.sdk.internal.NotificationTappedReceiver
import flags.PendingIntentFlags
import intents.ActionIntent
import org.json.JSONException
import org.json.JSONObject
import taskstack.IntentStackBuilder
import requests.RequestHandler as MessageTracker

/**
 * A utility class for building pending intents.
 */
class NotificationPendingIntents(
    val context: Context,
    private val messageTracker: MessageTracker,
) {
    private val intentHelper: t1_2
    private val stackBuilder: IntentStackBuilder
    val basePendingIntentFlags: Int

    init {
        if (StateHandler.state == null) {
            StateHandler.state = StateHandler()
        }
        val state = StateHandler.state!!
        intentHelper = state.webContent
        stackBuilder = IntentStackBuilder(context)
        basePendingIntentFlags = PendingIntentFlags.immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun buildPendingIntent(requestCode: Int, intent: Intent, flags: Int, bundle: Bundle): PendingIntent? {
        stackBuilder.intents.clear()
        val backIntent = launcherIntent(context, bundle)
        if (backIntent != null) {
            stackBuilder.intents.add(backIntent)
        }
        stackBuilder.intents.add(intent)
        val pendingFlags = PendingIntentFlags.immutableFlags(flags)
        val intents = stackBuilder.intents
        if (intents.isEmpty()) {
            throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
        }
        // Only the first intent gets the task flags. It is copied, so the instance held in the
        // builder's list keeps its original flags.
        val intentArray = intents.toTypedArray()
        // The root intent starts a fresh task placed on top of the home screen
        intentArray[0] = Intent(intentArray[0]).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_TASK_ON_HOME,
        )
        return IntentStackBuilder.Compat.getActivities(
            stackBuilder.sourceContext,
            requestCode,
            intentArray,
            pendingFlags,
            null,
        )
    }

    /**
     * Create a PendingIntent to execute when a notification is tapped.
     * Under Android 12+, when the default intent starts an activity, this will directly start a
     * NotificationActivity (which tracks and processes the tap); otherwise this will use a
     * PendingIntent broadcast
     *
     * @param bundle Represents a Notification
     *
     * @return PendingIntent to be executed when a Notification is tapped
     */
    fun getTapPendingIntent(bundle: Bundle): PendingIntent {
        val notificationBundle = NotificationBundle(bundle)
        val sdkGreaterThanOrEqualTo12: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        val extras = notificationBundle.a
        // Android 12 blocks activity launches from receivers started by a notification tap. So
        // when the default target is an activity, NotificationActivity is started directly instead
        // of going through the broadcast.
        if (sdkGreaterThanOrEqualTo12) {
            // Built only to check whether it targets an activity; the result is then discarded.
            val pendingIntent: PendingIntent? = getDefaultPendingIntent(extras)
            if (pendingIntent != null && pendingIntent.isActivity()) return getActivityPendingIntent(
                notificationBundle,
                null,
            )
        }
        val messageId = notificationBundle.a("mid")
        val intent = tappedIntent(
            context,
            extras,
            "com.fentetec.mobile.sdk.NOTIFICATION_TAPPED",
            messageId,
        )
        return PendingIntent.getBroadcast(context, notificationBundle.c(), intent, basePendingIntentFlags)
    }

    /**
     * Creates a PendingIntent for deep linking within the application.
     *
     * @param bundle The data bundle containing information used for the deep link.
     * @param deepLink The deep link URI string that specifies the action to perform.
     * @return A PendingIntent configured to handle the deep link.
     */
    fun getDeepLinkPendingIntent(bundle: Bundle, deepLink: String): PendingIntent? {
        val intent: Intent = Intent()
            .putExtras(bundle)
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse(deepLink))
            .addFlags(Intent.FLAG_FROM_BACKGROUND)

        // Masking to 28 bits keeps the code non-negative, e.g. 0x123456789ABC becomes 0x6789ABC.
        // Codes repeat about every 74.6 hours, and calls in the same millisecond share one.
        val id: Int = (System.currentTimeMillis() and 0xfffffffL).toInt()
        return buildPendingIntent(id, intent, PendingIntent.FLAG_UPDATE_CURRENT, bundle)
    }

    fun getActivityPendingIntent(bundle: NotificationBundle, action: NotificationCategory.a_2?): PendingIntent {
        val intent = Intent(context, NotificationActivity::class.java)
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
            )
            .putExtras(bundle.a)
            .apply {
                if (action != null) {
                    setAction("com.fentetec.mobile.sdk.NOTIFICATION_ACTION_TAPPED")
                    putExtra("action_title", action.b)
                } else {
                    setAction("com.fentetec.mobile.sdk.NOTIFICATION_TAPPED")
                }
            }
        // Each action title gets its own request code. Buttons sharing the
        // NOTIFICATION_ACTION_TAPPED action therefore don't overwrite each other's extras through
        // FLAG_UPDATE_CURRENT.
        val id = if (action == null) bundle.c() else bundle.b(action.b.toString())
        return PendingIntent.getActivity(context, id, intent, basePendingIntentFlags)
    }

    /** Get the pending intent for an action */
    fun getActionPendingIntent(action: NotificationCategory.a_2, bundle: Bundle): PendingIntent? {
        val pendingIntent: PendingIntent?
        val notificationBundle = NotificationBundle(bundle)
        // Malformed _st_actions JSON is logged and treated as absent rather than failing the
        // action.
        val notificationCategoryActions: JSONObject? = try {
            notificationBundle.a.getString("_st_actions")?.let { JSONObject(it) }
        } catch (ex: JSONException) {
            if (StateHandler.state == null) {
                StateHandler.state = StateHandler()
            }
            StateHandler.state!!.logger.log(
                NotificationBundle.c,
                "Unable to get _st_actions from payload: " +
                    "${notificationBundle.a}.${ex.localizedMessage}",
            )
            null
        }
        // A missing category or action entry yields "", which rules out the deep-link branch
        // below.
        val actionUri: String =
            notificationCategoryActions?.optJSONObject(action.c)?.optString(action.b.toString(), "") ?: ""

        // Order matters: a foreground action with a URI deep-links first, then a non-null a, and
        // otherwise the notification's default intent.
        when {
            (r_2.f(action) == ActionState.ACTION_STATE_FOREGROUND) && actionUri.isNotBlank() -> {
                pendingIntent = getDeepLinkPendingIntent(bundle, actionUri)
            }
            action.a != null -> {
                pendingIntent = ActionIntent(action, context, notificationBundle).pendingIntent as PendingIntent?
            }
            else -> {
                pendingIntent = getDefaultPendingIntent(bundle)
            }
        }
        return pendingIntent
    }

    /**
     * Create a PendingIntent used as the default intent for a notification. This will be
     * the default action when a notification is tapped.
     *
     * @param bundle Represents a Notification
     *
     * @return PendingIntent to be executed when a Notification is tapped
     */
    fun getDefaultPendingIntent(bundle: Bundle): PendingIntent? {
        var pendingIntent: PendingIntent? = null
        var pendingIntentClass: Class<*>? = null
        val notificationBundle = NotificationBundle(bundle)
        val messageId: String? = notificationBundle.a("mid")
        val extras: Bundle = notificationBundle.a
        val urlKey = "_u"
        // Precedence is the _u URL, then a message id, then the intent from launcherIntent. When none
        // applies, the result is null.
        if (extras.containsKey(urlKey) && extras.getString(urlKey) != null) {
            // Use the url property to build deep link
            val deepLinkUri = extras.getString(urlKey)
            pendingIntent = getDeepLinkPendingIntent(bundle, deepLinkUri!!)
        } else {
            // The literal text "null" is rejected as well as an empty id.
            if (messageId != null && messageId.isNotEmpty() && "null" != messageId) {
                val id: Int = (System.currentTimeMillis() and 0xfffffffL).toInt()
                // This writes into the caller's bundle, so later uses of it see the message id.
                bundle.putString("com.fentetec.mobile.sdk.MESSAGE_ID", messageId)
                val intent = MessageActivity.intentForMessage(context, bundle, messageId)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                pendingIntent = buildPendingIntent(id, intent, PendingIntent.FLAG_UPDATE_CURRENT, bundle)
            } else {
                val intent: Intent? = launcherIntent(context, bundle)
                if (intent != null) {
                    // Used only when the intent carries no EXTRA_KEY_REQUEST_CODE extra.
                    val pendingRequestCodeExtra: Int = (System.currentTimeMillis() and 0xfffffffL).toInt()
                    val componentClass: ComponentName? = intent.component
                    intent.addFlags(Intent.FLAG_FROM_BACKGROUND)
                    val intentFlags: Int = PendingIntentFlags.immutableFlags(
                        intent.getIntExtra(
                            "com.fentetec.mobile.sdk.EXTRA_KEY_FLAGS",
                            PendingIntent.FLAG_UPDATE_CURRENT,
                        ),
                    )
                    // This is the request code value we provide to getActivity/getService etc
                    val pendingRequestCode = intent
                        .getIntExtra("com.fentetec.mobile.sdk.EXTRA_KEY_REQUEST_CODE", pendingRequestCodeExtra)
                    // The bundle is merged after the flags and request code are read, so payload
                    // keys can't change them.
                    intent.putExtras(bundle)
                    if (componentClass != null) {
                        // If this lookup fails, the class stays null, so the launcher fallback
                        // below is kept and not replaced.
                        try {
                            pendingIntentClass = Class.forName(componentClass.className)
                        } catch (e: ClassNotFoundException) {
                            val className = componentClass.className
                            // If we can't find a class for an Intent we delegate to the Launcher Activity
                            val backIntent = launcherIntent(context, bundle)
                            pendingIntent = PendingIntent.getActivity(context, pendingRequestCode, backIntent, intentFlags)
                            if (StateHandler.state == null) {
                                StateHandler.state = StateHandler()
                            }
                            StateHandler.state!!.logger.log(
                                "FentetecMobile",
                                "Failed to find class \"$className\" while building Notification PendingIntent," +
                                    " reverting to Application's Launcher Activity: $backIntent",
                            )
                        }
                    }
                    // With no component set, no PendingIntent is built and null is returned.
                    if (pendingIntentClass != null) {
                        // MessageActivity targets go through buildPendingIntent to get a back
                        // stack. Other activities are launched alone.
                        if (MessageActivity::class.java.isAssignableFrom(pendingIntentClass)) {
                            pendingIntent = buildPendingIntent(pendingRequestCode, intent, intentFlags, bundle)
                        } else if (Activity::class.java.isAssignableFrom(pendingIntentClass)) {
                            pendingIntent = PendingIntent.getActivity(context, pendingRequestCode, intent, intentFlags)
                        } else if (Service::class.java.isAssignableFrom(pendingIntentClass)) {
                            pendingIntent = PendingIntent.getService(context, pendingRequestCode, intent, intentFlags)
                        } else if (BroadcastReceiver::class.java.isAssignableFrom(pendingIntentClass)) {
                            pendingIntent = PendingIntent.getBroadcast(context, pendingRequestCode, intent, intentFlags)
                        } else {
                            // Any component that is not an activity, service or receiver is
                            // rejected rather than returning null.
                            throw IllegalArgumentException(
                                "All Intents used in notifications should be explicitly defined with an " +
                                    "Activity, Service or BroadcastReceiver class",
                            )
                        }
                    }
                }
            }
        }
        return pendingIntent
    }

    companion object {
        /**
         * The app's launcher activity, or null when the package has none. The bundle is not put
         * on it; callers merge it themselves.
         */
        fun launcherIntent(context: Context, bundle: Bundle): Intent? =
            context.packageManager.getLaunchIntentForPackage(context.packageName)

        /**
         * The broadcast for NotificationTappedReceiver: the given action, the notification's
         * extras and its message id.
         */
        fun tappedIntent(context: Context, extras: Bundle, action: String, messageId: String?): Intent =
            Intent(context, NotificationTappedReceiver::class.java)
                .setAction(action)
                .putExtras(extras)
                .putExtra("com.fentetec.mobile.sdk.MESSAGE_ID", messageId)
    }
}
