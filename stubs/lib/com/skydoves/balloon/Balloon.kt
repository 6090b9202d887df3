// Stands in for skydoves Balloon (com.skydoves:balloon), which no version served here provides: a
// tooltip popup that shows its text (or a layout) in a rounded body beside an anchor view, with an
// arrow pointing at the anchor; dismissed on request, on click when set, after a delay when set and
// when its lifecycle owner is destroyed. Only the members the app calls.
package com.skydoves.balloon

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.radius.RadiusLayout
import com.skydoves.balloon.vectortext.VectorTextView

class Balloon(private val context: Context, @JvmField val builder: Builder) : DefaultLifecycleObserver {

    /** The options; orientations and rules are the ordinals of the library's enums plus one. */
    class Builder(@JvmField val context: Context) {
        @JvmField var widthRatio: Float = 0f
        @JvmField var paddingLeft: Int = 0
        @JvmField var paddingTop: Int = 0
        @JvmField var paddingRight: Int = 0
        @JvmField var paddingBottom: Int = 0
        @JvmField var marginRight: Int = 0
        @JvmField var marginLeft: Int = 0
        @JvmField var isVisibleArrow: Boolean = true
        @JvmField var arrowSize: Int = (12 * context.resources.displayMetrics.density).toInt()

        /** 1 = align to the balloon, 2 = align to the anchor. */
        @JvmField var arrowPositionRules: Int = 1

        /** 1 = align to the anchor (the orientation may flip), 2 = fixed. */
        @JvmField var arrowOrientationRules: Int = 1

        /** 1 = bottom, 2 = top, 3 = start, 4 = end. */
        @JvmField var arrowOrientation: Int = 1
        @JvmField var isRtlLayout: Boolean = false
        @JvmField var backgroundColor: Int = Color.BLACK
        @JvmField var cornerRadius: Float = 0f
        @JvmField var text: CharSequence = ""
        @JvmField var textColor: Int = Color.WHITE
        @JvmField var textSize: Float = 12f
        @JvmField var textTypefaceObject: Typeface? = null
        @JvmField var layoutRes: Int? = null
        @JvmField var dismissWhenClicked: Boolean = false
        @JvmField var autoDismissDuration: Long = -1L
        @JvmField var lifecycleOwner: LifecycleOwner? = null
    }

    /** The views of the popup: its root, the rounded body and the arrow. */
    class Binding(val root: FrameLayout, val bodyView: RadiusLayout, val arrow: ImageView)

    @JvmField val binding: Binding

    @JvmField val bodyWindow: PopupWindow

    private val content: View

    private val handler = Handler(Looper.getMainLooper())

    init {
        val body = RadiusLayout(context).apply {
            radius = builder.cornerRadius
            background = GradientDrawable().apply {
                setColor(builder.backgroundColor)
                cornerRadius = builder.cornerRadius
            }
        }
        content = builder.layoutRes?.let { LayoutInflater.from(context).inflate(it, body, false) }
            ?: VectorTextView(context).apply {
                text = builder.text
                setTextColor(builder.textColor)
                textSize = builder.textSize
                builder.textTypefaceObject?.let { typeface = it }
            }
        body.addView(content)
        val arrow = ImageView(context).apply {
            setImageDrawable(GradientDrawable().apply { setColor(builder.backgroundColor) })
            layoutParams = FrameLayout.LayoutParams(builder.arrowSize, builder.arrowSize)
        }
        val root = FrameLayout(context)
        root.addView(body, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(arrow)
        binding = Binding(root, body, arrow)
        initializeBalloonContent()
        val width = if (builder.widthRatio > 0f) {
            (context.resources.displayMetrics.widthPixels * builder.widthRatio).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        bodyWindow = PopupWindow(root, width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
        }
        root.setOnClickListener { if (builder.dismissWhenClicked) dismiss() }
        builder.lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /** The view inside the body: the inflated layout, or the text view. */
    fun getContentView(): View = content

    val isShowing: Boolean
        get() = bodyWindow.isShowing

    /** Shows the balloon above the anchor. */
    fun showAlignTop(anchor: View) = showAt(anchor, 1)

    /** Shows the balloon below the anchor. */
    fun showAlignBottom(anchor: View) = showAt(anchor, 2)

    /** Shows the balloon beside the anchor as its arrow orientation says. */
    fun show(anchor: View) = showAt(anchor, builder.arrowOrientation)

    private fun showAt(anchor: View, orientation: Int) {
        if (isShowing) return
        builder.arrowOrientation = orientation
        initializeBalloonContent()
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val height = binding.root.measuredHeight
        val width = binding.root.measuredWidth
        val xOff = (anchor.width - width) / 2 + builder.marginLeft - builder.marginRight
        when (orientation) {
            1 -> bodyWindow.showAsDropDown(anchor, xOff, -height - anchor.height, Gravity.NO_GRAVITY)
            3 -> bodyWindow.showAsDropDown(anchor, anchor.width, -(height + anchor.height) / 2, Gravity.NO_GRAVITY)
            4 -> bodyWindow.showAsDropDown(anchor, -width, -(height + anchor.height) / 2, Gravity.NO_GRAVITY)
            else -> bodyWindow.showAsDropDown(anchor, xOff, 0, Gravity.NO_GRAVITY)
        }
        if (builder.autoDismissDuration > 0) handler.postDelayed({ dismiss() }, builder.autoDismissDuration)
    }

    fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        if (bodyWindow.isShowing) bodyWindow.dismiss()
    }

    /** Pads the body on the arrow's side so that the arrow fits beside it. */
    fun initializeBalloonContent() {
        val size = if (builder.isVisibleArrow) builder.arrowSize else 0
        val o = builder.arrowOrientation
        binding.bodyView.setPadding(builder.paddingLeft, builder.paddingTop, builder.paddingRight, builder.paddingBottom)
        binding.root.setPadding(if (o == 3) size else 0, if (o == 2) size else 0, if (o == 4) size else 0, if (o == 1) size else 0)
    }

    /** The arrow's x in the popup: under the anchor's centre when aligned to the anchor, else the body's centre. */
    fun getArrowConstraintPositionX(anchor: View): Float {
        val body = binding.bodyView
        val centre = if (builder.arrowPositionRules == 2) {
            val a = IntArray(2).also { anchor.getLocationOnScreen(it) }
            val b = IntArray(2).also { binding.root.getLocationOnScreen(it) }
            (a[0] - b[0] + anchor.width / 2).toFloat()
        } else {
            body.x + body.width / 2f
        }
        return (centre - builder.arrowSize / 2f).coerceIn(body.x, maxOf(body.x, body.x + body.width - builder.arrowSize))
    }

    /** The arrow's y in the popup: beside the anchor's centre when aligned to the anchor, else the body's centre. */
    fun getArrowConstraintPositionY(anchor: View): Float {
        val body = binding.bodyView
        val centre = if (builder.arrowPositionRules == 2) {
            val a = IntArray(2).also { anchor.getLocationOnScreen(it) }
            val b = IntArray(2).also { binding.root.getLocationOnScreen(it) }
            (a[1] - b[1] + anchor.height / 2).toFloat()
        } else {
            body.y + body.height / 2f
        }
        return (centre - builder.arrowSize / 2f).coerceIn(body.y, maxOf(body.y, body.y + body.height - builder.arrowSize))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
    }
}
