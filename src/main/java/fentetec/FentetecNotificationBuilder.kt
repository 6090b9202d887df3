/*
 * Fills a NotificationCompat.Builder from a push payload's extras: channel, title and text,
 * colour, small icon, badge number, an optional downloaded picture, sound or silent-mode defaults,
 * category actions and the tap intent. extend wraps the builder's extras in NotificationBundle and
 * reads fallbacks from the shared StateHandler singleton's requestHandler, creating that singleton
 * wherever it is still null. It then changes and returns the same builder. The order of calls
 * matters, because later setStyle and setDefaults calls replace earlier ones. The image download
 * runs under runBlocking, so extend can block its calling thread for up to five seconds.
 * createActionHelper supplies the NotificationPendingIntents used for the action and tap intents.
 */
package fentetec

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.graphics.drawable.IconCompat
import app.notifications2.NotificationPendingIntents
import app.notifications2.StateHandler
import com.fentetec.mobile.sdk.NotificationBundle
import images.NotificationIconHelper
import androidx.core.app.NotificationCompat
import java.util.ArrayList
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import fentetec.network.ImageLoader

class FentetecNotificationBuilder : NotificationCompat.Extender {
    /**
     * Captured from the first builder passed to extend and kept afterwards, so later calls use it
     * even when their builder carries a different context.
     */
    var context: Context? = null
    val iconHelper = NotificationIconHelper()

    /**
     * The suppression covers reading builder.mContext, which NotificationCompat restricts to
     * library use.
     */
    @SuppressLint("RestrictedApi")
    override fun extend(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        if (this.context == null)
            this.context = builder.mContext

        val context = this.context!!

        // NotificationBundle reads this bundle below; getExtras creates an empty one when it is
        // absent.
        val bundle = builder.extras
        // The same check-and-create step comes before each StateHandler access in this file.
        if (StateHandler.instance == null) {
            StateHandler.instance = StateHandler()
        }
        val stateHandler = StateHandler.instance!!
        val requestHandler = stateHandler.requestHandler
        val data = NotificationBundle(bundle)
        val bundleExtras = data.a

        // seting channel id
        val channelId = bundleExtras.getString("_channel_id") ?: let {
            // Without a _channel_id in the payload, a channel with id channel_default is created
            // once, cached in requestHandler.c and reused; only its id is read here.
            if(requestHandler.c == null) {
                requestHandler.c = NotificationChannel(
                    "channel_default",
                    "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            }
            requestHandler.c!!.id
        }
        builder.setChannelId(channelId)

        val alert = bundleExtras.getString("alert")
        val title = bundleExtras.getString("title")

        builder.setAutoCancel(true)
        builder.setContentText(alert)
        builder.setContentTitle(title)

        // Clearing the defaults means no system sound, vibration or lights apply unless they are
        // set explicitly below; the silent-ringer branch replaces this value again.
        builder.setDefaults(0)
        builder.setVibrate(requestHandler.e)

        // Lets the alert text expand when the notification is opened; a successfully loaded image
        // swaps this for BigPictureStyle.
        val text = NotificationCompat.BigTextStyle()
        text.bigText(alert)
        builder.setStyle(text)

        val color = requestHandler.a
        // Zero counts as unset, so a fully transparent black colour can never be applied from
        // requestHandler.a.
        if (color != 0) {
            builder.setColor(color)
        }

        val icon = requestHandler.b
        // Zero means no icon is configured; the fallback uses the application's icon from
        // ApplicationInfo, or the system warning icon when the package lookup fails.
        if (icon != 0) {
            builder.setSmallIcon(icon)
        } else {
            // If we can't get the application icon send a warning icon and
            // notify the client via the logger.
            val packageName = context.packageName
            val packageManager = context.packageManager
            builder.setSmallIcon(try {
                // API 33 added the ApplicationInfoFlags overload; older releases take the int
                // flags form.
                val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
                } else {
                    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                }
                applicationInfo.icon
            } catch (e: PackageManager.NameNotFoundException) {
                if (StateHandler.instance == null) {
                    StateHandler.instance = StateHandler()
                }
                val handler = StateHandler.instance!!
                handler.logger.log(
                    "FentetecMobile",
                    "Unable to get application icon for notification: " + e.localizedMessage
                )
                android.R.drawable.stat_sys_warning
            })
        }

        val badge = bundleExtras.getString("badge")
        // For example "5" sets 5, while " 5" or "2.0" fail toIntOrNull and are skipped.
        if (badge != null) {
            // A non-numeric badge is ignored and no number is set.
            badge.toIntOrNull()?.let { builder.setNumber(it) }
        }

        // A missing or empty image_url skips the download and keeps BigTextStyle.
        val imageUrl = data.a("image_url") ?: ""
        if (imageUrl.isNotEmpty()) {
            // The load waits at most 5000 ms and its result is cast to Bitmap?; on timeout the
            // failure is logged and treated as no image. Only TimeoutCancellationException is
            // caught, so other exceptions from loadImage propagate out of extend.
            val image = runBlocking {
                try {
                    withTimeout(5000) {
                        if (StateHandler.instance == null) {
                            StateHandler.instance = StateHandler()
                        }
                        val handler = StateHandler.instance!!
                        handler.imageLoader.loadImage(ImageLoader.ImageLoadDetails(imageUrl, null, true))
                    } as Bitmap?
                } catch (e: TimeoutCancellationException) {
                    if (StateHandler.instance == null) {
                        StateHandler.instance = StateHandler()
                    }
                    val handler = StateHandler.instance!!
                    handler.logger.log(
                        "FentetecMobile",
                        "Timeout retrieving notification image with URL: $imageUrl"
                    )
                    null
                }
            }

            image?.let { bitmap ->
                val title = bundleExtras.getString("title")
                val alert = bundleExtras.getString("alert")

                val notificationStyle = NotificationCompat.BigPictureStyle()

                notificationStyle.bigPicture(bitmap)

                // Passing null hides the large icon while expanded, so the picture is not shown
                // beside the circular copy set as the large icon below.
                notificationStyle.bigLargeIcon(null as Bitmap?)

                if (!title.isNullOrEmpty()) {
                    notificationStyle.setBigContentTitle(title)
                }

                if (!alert.isNullOrEmpty()) {
                    notificationStyle.setSummaryText(alert)
                }

                // Crop the image to a circle with a thin translucent border
                var width = bitmap.width
                val height = bitmap.height
                // The square output's side is the shorter dimension; for a 400x300 image it is
                // 300.
                if (width > height) {
                    width = height
                }
                val paint = Paint()
                paint.isAntiAlias = true
                val mode = Shader.TileMode.CLAMP
                // With no shader matrix and CLAMP tiling, the bitmap is drawn unscaled from its
                // top-left corner, so a non-square image shows only its top-left square.
                paint.shader = BitmapShader(bitmap, mode, mode)
                val output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                // The rectangle is inset by one pixel on each side, and the corner radius equals
                // the full width, which is more than half the side. The radii are therefore
                // clamped and the shape becomes a circle; for width 300 it spans 1 to 299.
                val start = 1f
                val end = (width - 1).toFloat()
                val radius = width.toFloat()
                canvas.drawRoundRect(RectF(start, start, end, end), radius, radius, paint)
                val borderPaint = Paint()
                // Alpha 100 of 255 gives a partly transparent black outline, stroked over the same
                // circle as the image.
                borderPaint.color = Color.argb(100, 0, 0, 0)
                borderPaint.style = Paint.Style.STROKE
                borderPaint.isAntiAlias = true
                borderPaint.strokeWidth = 1.0f
                canvas.drawRoundRect(RectF(start, start, end, end), radius, radius, borderPaint)

                builder.setLargeIcon(output)
                // Replaces the BigTextStyle set earlier.
                builder.setStyle(notificationStyle)
            }
        }

        val audioManager = this.context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val ringerMode = audioManager.ringerMode
        // In silent or vibrate mode this replaces setDefaults(0) and no sound is set, so both
        // requestHandler.d and the payload sound are ignored.
        if (ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            // With DEFAULT_LIGHTS, setDefaults also sets FLAG_SHOW_LIGHTS.
            builder.setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_VIBRATE)
        } else {

            val sound = requestHandler.d
            // A non-null requestHandler.d takes precedence over any sound named in the payload.
            if (sound != null) {
                builder.setSound(sound)
            } else if (bundleExtras.containsKey("sound")) {
                var soundString = bundleExtras.getString("sound", "")

                // For example "chime.mp3" becomes "chime"; "default" in any case, including
                // "Default.wav", sets no sound at all.
                if (soundString.contains(".")) {
                    soundString = soundString.substring(0, soundString.indexOf('.'))
                }

                if (!"default".equals(soundString, ignoreCase = true)) {
                    // A matching raw resource becomes an android.resource URI with its numeric id;
                    // otherwise the trimmed name itself is parsed as a URI.
                    val soundResId = context.resources.getIdentifier(soundString, "raw", context.packageName)

                    if (soundResId != 0) {
                        builder.setSound(Uri.parse("android.resource://" + context.packageName!! + "/" + soundResId))
                    } else {
                        builder.setSound(Uri.parse(soundString))
                    }
                }
            }
        }

        val category = bundleExtras.getString("category")
        // Actions come from the category's entry in the requestHandler.f map; a missing category
        // key or an unknown category adds no actions.
        val wrappers = if (category != null) {
            val category = requestHandler.f[category]
            category?.b
        } else {
            null
        }

        wrappers?.forEach { wrapper ->
            val pendingIntentHelper = createActionHelper(context)
            val data = NotificationBundle(bundleExtras)

            val actionPendingIntent: PendingIntent?
            val actionIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntentHelper.getActionPendingIntent(wrapper, data.a)
            } else {
                null
            }

            if (actionIntent != null && actionIntent.isActivity) {
                actionPendingIntent = pendingIntentHelper.getActivityPendingIntent(data, wrapper)
            } else {
                val messageId = data.a("mid")
                val helperContext = pendingIntentHelper.context
                val tapIntent = NotificationPendingIntents.tappedIntent(
                    helperContext,
                    data.a,
                    "com.fentetec.mobile.sdk.NOTIFICATION_ACTION_TAPPED",
                    messageId
                )
                tapIntent.putExtra("action_title", wrapper.b)
                // The request code comes from data.b on the action title. The system shares
                // PendingIntents whose request codes and intents compare equal, and extras such as
                // action_title are not part of that comparison.
                actionPendingIntent = PendingIntent.getBroadcast(
                    helperContext,
                    data.b(wrapper.b.toString()),
                    tapIntent,
                    pendingIntentHelper.basePendingIntentFlags
                )
            }

            val actionIconRes = wrapper.e
            // A zero resource gives an action with no icon.
            val actionIcon = if (actionIconRes == 0) null else IconCompat.createWithResource(null, "", actionIconRes)
            val actionExtras = Bundle()
            val actionTitle = wrapper.b
            val remoteInput = wrapper.d
            // Each action carries at most one remote input.
            val remoteInputs = if (remoteInput != null) arrayListOf(remoteInput) else null
            // Semantic action 0 is SEMANTIC_ACTION_NONE.
            val action = NotificationCompat.Action.Builder(actionIcon, actionTitle, actionPendingIntent)
                .addExtras(actionExtras)
                .setAllowGeneratedReplies(true)
                .setSemanticAction(0)
                .setShowsUserInterface(true)
                .setContextual(false)
                .setAuthenticationRequired(false)
            // The action's builder sorts the inputs into data-only and text inputs.
            remoteInputs?.forEach { action.addRemoteInput(it) }
            builder.addAction(action.build())
        }

        // The tap intent is built from the builder's original extras bundle rather than
        // bundleExtras.
        builder.setContentIntent(createActionHelper(context).getTapPendingIntent(bundle))
        return builder
    }

    companion object {

        @JvmStatic
        fun createActionHelper(context: Context): NotificationPendingIntents {
            if (StateHandler.instance == null) {
                StateHandler.instance = StateHandler()
            }
            val stateHandler = StateHandler.instance!!
            return NotificationPendingIntents(
                context,
                stateHandler.requestHandler
            )
        }
    }
}
