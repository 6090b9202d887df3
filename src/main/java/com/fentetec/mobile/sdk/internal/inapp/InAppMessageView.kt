package com.fentetec.mobile.sdk.internal.inapp

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.y2_2
import androidx.compose.ui.graphics.colorspace.m_2
import app.impressions.ImpressionType
import app.notifications2.AnimationEndListener
import app.notifications2.Defaults
import app.notifications2.ImageLoadContinuation
import app.notifications2.InAppViewDetachListener
import app.notifications2.StateHandler
import app.swipe.SwipeDismissListener
import com.fentetec.mobile.sdk.MessageStream
import com.fentetec.mobile.sdk.model.Message
import com.sezamo.app.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Notification view for in-app notifications. The view consists of a title
 * [android.widget.TextView], a body [android.widget.TextView], a thumbnail
 * [android.widget.ImageView] and an interaction [Button].
 *
 * @property ownerView [View] whose window token and location anchor this [InAppMessageView].
 * @property title Title text of this [InAppMessageView].
 * @property body Body text of this [InAppMessageView].
 * @property thumbnail Optional thumbnail, rendered with rounded corners next to the main content.
 * @property imageUrl Optional url of the thumbnail image.
 * @property buttonClickListener [View.OnClickListener] for this view's [Button] when rendered.
 * @property listener Optional [ImpressionListener], reported when this view is shown.
 * @property autoHideDelay If [InAppMessageView.autoHide] is true, the length of time in milliseconds
 * before this view is hidden.
 * @property autoHide True if this view should be hidden after [InAppMessageView.autoHideDelay].
 * @property windowManager A cached reference to [android.view.WindowManager] for view rendering functions.
 * @property container The main [FrameLayout] containing [InAppMessageView]'s view hierarchy.
 */
class InAppMessageView(builder: Builder) {

    init {
        // Checked before any of the property initializers below read the owner's context.
        require(builder.ownerView.context != null) { "MessageView's parent must have a valid context" }
    }

    /**
     * System services, inflation and the configuration receiver use the application context, not
     * the activity.
     */
    val appContext: Context = builder.ownerView.context.applicationContext
    val ownerView: View = builder.ownerView
    val windowManager = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val configFilter = IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)

    val title = builder.title
    val body = builder.body

    /**
     * Tracks registration of configReceiver, so registering and unregistering each run only once
     * per shown period.
     */
    var receiverRegistered = false
    @set:JvmName("setIsVisible")
    var isVisible = false
    var showJob: Job? = null

    var thumbnail: Bitmap? = null
    val imageUrl = builder.imageUrl

    val buttonClickListener: View.OnClickListener? = builder.clickAction
    val autoHideDelay = builder.autoHideDelay
    val autoHide = builder.autoHide
    val placeholderBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
    /**
     * Reused buffers for the anchor location, so position updates do not allocate.
     */
    val locationOnScreen = IntArray(2)
    val locationInWindow = IntArray(2)

    val listener: ImpressionListener? = builder.imageLoader
    val handler = MessageHandler(this)

    /**
     * Parent view with configured [WindowManager.LayoutParams].
     */
    var containerLayoutParams = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT
    ).apply {
        height = WindowManager.LayoutParams.WRAP_CONTENT
        format = PixelFormat.TRANSLUCENT
        // An application panel needs the token of an attached window. setVisible copies the
        // owner's token before addView.
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        // The view is not focusable, so key input stays with the activity.
        flags =
            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    // touches outside this view go to the windows behind it
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        gravity = Gravity.TOP
        // updatePosition replaces this width with the anchor's width.
        width = WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * Main [FrameLayout] containing [InAppMessageView]'s view hierarchy.
     */
    val container: FrameLayout = FrameLayout(appContext).apply {
        setMeasureAllChildren(true)
        val layoutInflater = appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.st_view_message, this)
    }

    /**
     * Posted to [handler] when this view is shown, removed when it is hidden.
     */
    val showRunnable = Runnable {
        // placed below its anchor, the content fades in
        updatePosition()
        container.getChildAt(0)?.animate()?.alpha(1f)?.setDuration(250)
    }

    val configReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Configuration broadcasts are ignored while hidden. While shown, pending updates
            // collapse into one what=2 message.
            if (!isVisible) return
            // update the position of this view
            handler.removeMessages(2)
            handler.sendEmptyMessage(2)
        }

    }

    fun setVisible(visible: Boolean) {
        val anchorView = ownerView

        if (visible) {
            if (anchorView.windowToken == null) {
                // The owner is not attached yet. A single deferred show (what=4) is queued instead
                // of adding to the window, and the check keeps duplicates out of the queue.
                if (!handler.hasMessages(4)) {
                    handler.sendEmptyMessage(4)
                }
                return
            }

            // Every show call restarts the auto-hide timer, even when the view is already visible.
            // By default it hides after 5000 ms.
            if (autoHide) {
                handler.removeMessages(3)
                handler.sendEmptyMessageDelayed(3, autoHideDelay.toLong())
            }
        }

        // Placed after the timer reset, so repeated show calls extend the display time without
        // adding the view twice.
        if (isVisible == visible) return
        val view = this
        val container = view.container
        val wm = windowManager
        val runnable = view.showRunnable
        val receiver = view.configReceiver
        val context = view.appContext

        if (visible) {
            if (thumbnail == null) {
                // With a url but no bitmap yet, showing is handed to ImageLoadContinuation. This
                // call returns with isVisible still false.
                imageUrl?.let { url ->
                    // load the thumbnail first; showing continues once it is loaded
                    val stateHandler = StateHandler.instance ?: StateHandler().also { StateHandler.instance = it }
                    showJob = stateHandler.coroutineScope().launch { ImageLoadContinuation(this@InAppMessageView, url)() }
                    return
                }
            }

            // assign the appropriate non-null token for this view
            view.containerLayoutParams.token?.let { /* token is already assigned, do nothing */ }
                ?: run { view.containerLayoutParams.token = anchorView.windowToken }

            // first, add the View to the WindowManager
            wm.addView(container, view.containerLayoutParams)

            // The content starts fully transparent.
            container.getChildAt(0).alpha = 0f
            val contentContainerTop = container.requireViewById<TextView>(R.id.titleTextView)
            val contentContainerBody = container.requireViewById<TextView>(R.id.bodyTextView)
            val actionButton = container.requireViewById<Button>(R.id.interactionButton)
            val notificationThumbnail = container.requireViewById<ImageView>(R.id.thumbnailImageView)

            contentContainerTop.text = title
            contentContainerBody.text = body

            actionButton.setOnClickListener(this.buttonClickListener)

            thumbnail?.let { bitmap ->
                // render the image with rounded corners
                val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output)
                // COMPLEX_UNIT_PX returns the value unchanged, so the corner radius is 3 pixels at
                // every density.
                val pixelSpaceDensity = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX, 3f, context.resources.displayMetrics
                )

                val paint = Paint()
                val src = Rect(0, 0, bitmap.width, bitmap.height)
                val dst = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

                paint.isAntiAlias = true
                canvas.drawARGB(0, 0, 0, 0)
                paint.color = -0xbdbdbe
                canvas.drawRoundRect(dst, pixelSpaceDensity, pixelSpaceDensity, paint)

                // SRC_IN keeps bitmap pixels only where the rounded rectangle was drawn, which
                // clips the corners.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                canvas.drawBitmap(bitmap, src, src, paint)
                notificationThumbnail.setImageBitmap(output)
            } ?: run {
                // With no thumbnail the image view is collapsed and takes no layout space.
                notificationThumbnail.visibility = View.GONE
            }

            actionButton.setOnTouchListener(
                SwipeDismissListener(
                    container.getChildAt(0),
                    y2_2(this)
                )
            )

            handler.post(runnable)

            // add a receiver so that on configuration changes
            // the location of this view can be auto-adjusted
            if (!receiverRegistered) {
                // Registered on the application context, and unregistered again when the view
                // hides.
                context.registerReceiver(receiver, configFilter)
                receiverRegistered = true
            }

            view.isVisible = true
            anchorView.addOnAttachStateChangeListener(
                InAppViewDetachListener(
                    this
                )
            )
            listener?.apply {
                // The impression is reported only once the view is actually added. The cast
                // requires the listener to be an m_2 whose e is a Message.
                MessageStream.a(ImpressionType.IMPRESSION_TYPE_IN_APP_VIEW, (this as m_2).e as Message)
            }
        } else {
            // Unregistered before the exit animation, so no position update arrives while the view
            // slides out.
            if (receiverRegistered) {
                context.unregisterReceiver(receiver)
                receiverRegistered = false
            }

            val animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right)
            // With an animation, the view is removed through AnimationEndListener after 250 ms.
            // Without one, the container is removed at once, and only if it is still attached.
            if (animation != null) {
                animation.duration = 250
                animation.setAnimationListener(AnimationEndListener(this))
                container.getChildAt(0)?.startAnimation(animation)
            } else if (container.windowToken != null) {
                wm.removeView(container)
            }

            handler.removeCallbacks(runnable)

            // A pending thumbnail load is cancelled, so it cannot show the view after it was
            // hidden.
            showJob?.apply { if (isActive) cancel() }
        }
    }

    /**
     * Updates the position of this [InAppMessageView] in response to location
     * changes of its anchoring [View] or due to configuration changes.
     */
    fun updatePosition() {
        val anchorView = ownerView

        // If the anchorView is not attached to a window, do nothing
        if (anchorView.windowToken == null) return

        val parentWidth = anchorView.width
        val context = anchorView.context
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            // Falls back to 64 pixels when the platform status bar dimension is not found.
            64
        }

        anchorView.getLocationOnScreen(locationOnScreen)
        anchorView.getLocationInWindow(locationInWindow)

        containerLayoutParams.x = locationInWindow[0]
        containerLayoutParams.width = parentWidth
        // For example, an anchor at window y 0 with a 63 px status bar gives y = 63, just below
        // the status bar.
        containerLayoutParams.y = locationInWindow[1] + statusBarHeight
        // The layout params are always updated, but the window is only told while the view is
        // shown. Otherwise the next addView picks them up.
        if (isVisible) {
            windowManager.updateViewLayout(container, containerLayoutParams)
        }
    }

    /**
     * Handles position updates, auto-hiding and deferred showing of an [InAppMessageView].
     *
     * @property ownerRef [WeakReference] to [InAppMessageView].
     */
    class MessageHandler(view: InAppMessageView) : Handler(Looper.getMainLooper()) {

        val ownerRef: WeakReference<InAppMessageView> = WeakReference(view)

        /**
         * Message codes are 2 to reposition, 3 to hide and 4 to retry showing. Messages arriving
         * after the view was collected are dropped.
         */
        override fun handleMessage(msg: android.os.Message) {
            ownerRef.get()?.let { view ->
                when (msg.what) {
                    // update position message
                    2 -> {
                        // restart the auto-hide timer
                        if (view.autoHide) {
                            // A position update restarts the auto-hide timer, so the view stays up
                            // for a full delay after each reposition.
                            view.handler.run {
                                removeMessages(3)
                                sendEmptyMessageDelayed(3, view.autoHideDelay.toLong())
                            }
                        }

                        view.updatePosition()
                    }
                    // hide message
                    3 -> view.setVisible(false)
                    // show message
                    4 -> {
                        // If the owner is still not attached, the deferred show is dropped and not
                        // retried.
                        if (view.ownerView.windowToken == null) {
                            if (Defaults.falseValue) {
                                val stateHandler = StateHandler.instance ?: StateHandler().also { StateHandler.instance = it }
                                stateHandler.logger.error(
                                    "p",
                                    "Cannot make inAppNotification visible if the owner view is not attached to a window."
                                )
                            }
                        } else {
                            view.setVisible(true)
                        }
                    }
                }
            }
        }

    }

    /**
     * Builder class for [InAppMessageView].
     *
     * @property ownerView decor view of the given activity, anchoring the in-app message view.
     * @property title title of this in-app message.
     * @property body body content of this in-app message.
     * @property imageUrl optional url of the thumbnail image of this in-app message.
     * @property clickAction click listener for the interaction button of this in-app message.
     * @property imageLoader optional [ImpressionListener], reported when the view is shown.
     * @property autoHideDelay length of time in milliseconds before [InAppMessageView] is hidden.
     * @property autoHide true if [InAppMessageView] should automatically hide after `autoHideDelay`
     * elapses.
     */
    class Builder(activity: Activity) {

        val ownerView: View = activity.window.decorView

        var title: String? = null
        var body: String? = null
        var imageUrl: String? = null
        var clickAction: View.OnClickListener? = null
        var imageLoader: m_2? = null
        /**
         * 5000 ms.
         */
        val autoHideDelay = 5 * 1000
        val autoHide = true

    }

    /**
     * Listener interface for in-app notification views.
     */
    interface ImpressionListener

}
