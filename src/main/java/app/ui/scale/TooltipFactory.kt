/*
 * Builds Skydoves Balloon tooltips that share one look. createBaseBuilder sets the width ratio,
 * lifecycle owner, colors, corner radius, margins and arrow. Every other method starts from that
 * builder, picks a layout or plain text, and builds the Balloon. The title and button variants
 * inflate custom layouts and fill their views after the Balloon is built. The text variant puts
 * the string on the builder and sets a 3-second auto-dismiss.
 */
package app.ui.scale

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.vectortext.VectorTextView
import androidx.viewbinding.ViewBindings
import kotlin.math.roundToInt

/**
 * Holds no state, and each call makes a new builder and Balloon, so the caller owns and shows each
 * returned tooltip.
 */
object TooltipFactory {

    fun createBaseBuilder(
        context: Context,
        userSession: LifecycleOwner,
        scale: ImageScale,
        blockTouchesThroughViewsRadius: Int,
    ): Balloon.Builder {
        val builder = Balloon.Builder(context)
        // Balloon reads widthRatio as a fraction of the screen width, so the tooltip width follows
        // the scale passed in.
        builder.widthRatio = scale.getScale()
        // Passing the lifecycle owner lets Balloon dismiss the tooltip when that owner is
        // destroyed.
        builder.lifecycleOwner = userSession
        builder.backgroundColor = ContextCompat.getColor(context, R.color.tooltip_background)
        builder.cornerRadius = context.getResources().getDimension(R.dimen.ds_corner_radius_large)
        // The same half horizontal padding is used for both side margins, and again as inner
        // padding in createTextTooltip.
        builder.marginLeft = context.getResources().getDimensionPixelSize(R.dimen.view_padding_horizontal_half)
        builder.marginRight = context.getResources().getDimensionPixelSize(R.dimen.view_padding_horizontal_half)
        // Converts 8 dp to pixels with the system display metrics, not the context's, then passes
        // the result through roundToInt.
        builder.arrowSize = TypedValue.applyDimension(1, 8.0f, Resources.getSystem().getDisplayMetrics()).roundToInt()
        builder.arrowPositionRules = 2
        // A zero radius takes the else branch and leaves builder.arrowOrientation unset. The title and button
        // tooltips always pass 0.
        if (blockTouchesThroughViewsRadius != 0) {
            builder.arrowOrientationRules = 2
            builder.arrowOrientation = blockTouchesThroughViewsRadius
        } else {
            builder.arrowOrientationRules = 1
        }
        return builder
    }

    fun createTitleTooltip(
        context: Context,
        userSession: LifecycleOwner,
        tooltipTitle: String,
        tooltipText: String
    ): Balloon {
        // Uses a fixed small scale and a zero radius, so the arrow gets orientation rules 1 and no
        // explicit orientation.
        val builder = createBaseBuilder(context, userSession, ImageScale.SMALL, 0)
        builder.layoutRes = R.layout.widget_tooltip_title
        // Views are looked up only after the Balloon is built. So the layout in builder.layoutRes must
        // contain tooltipTitle and tooltipText, or setting text fails.
        val balloon = Balloon(builder.context, builder)

        balloon.getContentView().findViewById<TextView>(R.id.tooltipTitle)!!.text = tooltipTitle
        balloon.getContentView().findViewById<TextView>(R.id.tooltipText)!!.text = tooltipText

        balloon.getContentView().getRootView()
        // Unlike the text tooltip, no autoDismissDuration is set on this Balloon.
        return balloon
    }

    fun createButtonTooltip(
        context: Context,
        userSession: LifecycleOwner,
        scale: ImageScale = ImageScale.SMALL,
        text: String,
        callback: ((View) -> Unit)?,
        arrowOrientation: Int = 1,
        title: String? = "tooltip",
    ): Balloon? {
        // With a callback, this builds a button tooltip. Without one, it builds a plain text
        // tooltip. It returns null whenever text.isBlank() is true.
        return if (callback != null && !text.isBlank()) {
            // This local shadows the title parameter, so the button label always comes from the
            // resource string, and the parameter reaches only the text branch.
            val title = context.getString(R.string.tooltip_button_text)
            val builder = createBaseBuilder(context, userSession, scale, 0)
            builder.layoutRes = R.layout.widget_tooltip
            val balloon = Balloon(builder.context, builder)

            balloon.getContentView().findViewById<TextView>(R.id.tooltipText)!!.text = text
            balloon.getContentView().findViewById<MaterialButton>(R.id.tooltipButton)!!.apply {
                this.text = title
                // The callback runs with the clicked view before dismiss is called, so if the
                // callback throws, the tooltip stays shown.
                setOnClickListener { view ->
                    callback(view)
                    balloon.dismiss()
                }
            }
            balloon.getContentView().getRootView()
            return balloon
        } else if (!text.isBlank()) {
            // Inside createTextTooltip, arrowOrientation becomes builder.arrowOrientationRules,
            // not builder.arrowOrientation.
            createTextTooltip(
                context,
                userSession,
                text,
                scale,
                arrowOrientation,
                title = title
            )
        } else {
            null
        }
    }

    fun createTextTooltip(
        context: Context,
        userSession: LifecycleOwner,
        value: String,
        scale: ImageScale,
        arrowOrientation: Int = 1,
        title: String? = "tooltip",
        text: String? = "text",
        blockTouchesThroughViewsRadius: Int = 0
    ): Balloon {
        // For example, radius 5 with the default arrowOrientation 1 ends with
        // arrowOrientationRules 1 and arrowOrientation 5.
        val builder = createBaseBuilder(context, userSession, scale, blockTouchesThroughViewsRadius)
        builder.text = value
        builder.textSize = 13f
        // Uses the default typeface when the font resource lookup returns null.
        builder.textTypefaceObject = ResourcesCompat.getFont(context, R.font.inter_semi_bold) ?: Typeface.DEFAULT
        val builderContext = builder.context
        builder.textColor = ContextCompat.getColor(builderContext, R.color.white)
        val padding = builderContext.getResources().getDimensionPixelSize(R.dimen.view_padding_horizontal_half)
        builder.paddingLeft = padding
        builder.paddingTop = padding
        builder.paddingRight = padding
        builder.paddingBottom = padding
        // Set after createBaseBuilder, so arrowOrientation replaces the builder.arrowOrientationRules value chosen
        // there from the radius. builder.arrowOrientation keeps the radius.
        builder.arrowOrientationRules = arrowOrientation
        // Text tooltips close on their own after 3000 ms.
        builder.autoDismissDuration = 3000L
        val balloon = Balloon(builderContext, builder)

        if (title != null) {
            balloon.getContentView().getRootView()
        }
        if (text != null) {
            val vectorTextView = ViewBindings.findChildViewById<android.view.View>(balloon.getContentView().getRootView(), R.id.balloon_text) as VectorTextView
        }
        return balloon
    }

    /**
     * Relies on every createTextTooltip default: rules 1 and radius 0, so the arrow orientation is
     * left unset.
     */
    fun createDifferentSaleTypeTooltip(context: Context, userSession: LifecycleOwner, scale: ImageScale): Balloon {
        val string = context.getString(R.string.different_sale_type_product_in_cart)

        return createTextTooltip(
            context,
            userSession,
            string,
            scale,
        )
    }

    /**
     * Works the same as the sale-type tooltip and differs only in its string resource.
     */
    fun createLongtermSalePriceTooltip(context: Context, userSession: LifecycleOwner, scale: ImageScale): Balloon {
        val string = context.getString(R.string.longterm_sale_price_note_tooltip)

        return createTextTooltip(
            context,
            userSession,
            string,
            scale,
        )
    }
}
