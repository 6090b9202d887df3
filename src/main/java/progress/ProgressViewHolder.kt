package progress

import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.sezamo.app.R
import cz.ixlatia.ds.components.leveledprogressbar.Level
import cz.ixlatia.ds.components.leveledprogressbar.Progress
import fe.ColorHelpers
import l1.ColorTokens

/**
 * Base for a "progress" row, regardless of which layout shape is in use.
 * The two concrete subclasses ([ProgressItemViewHolder] and [ProgressItemWithLabelViewHolder])
 * differ only in the underlying view binding. Everything color-related is shared here.
 */
abstract class ProgressViewHolder(view: View) {

    /**
     * A null progress must still reset text, bar and colors, otherwise values from an earlier bind
     * would stay visible.
     */
    abstract fun bind(progress: Progress?, animate: Boolean)

    companion object {
        /** Tints a label with the colour of the level. */
        @JvmStatic
        fun applyLevelTextColor(view: TextView, level: Level) = applyLevelTextColor(view, level.number)

        /** Tints the indicator with the colour of the level. */
        @JvmStatic
        fun applyLevelIndicatorColor(indicator: LinearProgressIndicator, level: Level) =
            applyLevelIndicatorColor(indicator, level.number)

        /**
         * Level to color mapping: 1 is ok, 2 is warning, 3 is ko.
         * 0 means no level and falls back to the ok color.
         */
        @JvmStatic
        fun levelColor(level: Int, context: Context): Int = when (level) {
            // Any level outside 1..3, including 0 and negatives, falls through to the ok color.
            1 -> ColorTokens.Resolver.getColor(context, R.color.progress_level_ok)
            2 -> ColorTokens.Resolver.getColor(context, R.color.progress_level_warning)
            3 -> ColorTokens.Resolver.getColor(context, R.color.progress_level_ko)
            else -> ColorTokens.Resolver.getColor(context, R.color.progress_level_ok)
        }

        /** Convenience: tint a label [TextView] with the level color. */
        @JvmStatic
        fun applyLevelTextColor(view: TextView, level: Int) {
            view.setTextColor(levelColor(level, view.context))
        }

        /**
         * Convenience: tint a [LinearProgressIndicator] with the level color. Track follows
         * the indicator color at the alpha defined by the `?attr/disabledAlpha` theme
         * attribute.
         */
        @JvmStatic
        fun applyLevelIndicatorColor(
            indicator: LinearProgressIndicator,
            level: Int,
        ) {
            val color = levelColor(level, indicator.context)
            indicator.setIndicatorColor(color)

            val typedArray = indicator.context.theme.obtainStyledAttributes(
                intArrayOf(android.R.attr.disabledAlpha)
            )
            // 0.2f is used when the theme does not define disabledAlpha.
            val alpha = typedArray.getFloat(0, 0.2f)
            // Recycle only after the value is read; the array must not be touched afterwards.
            typedArray.recycle()
            // Scales the 0..1 fraction to a 0..255 alpha and truncates it, e.g. 0.2 gives 51.
            val trackAlpha = (alpha * 255).toInt()

            indicator.setTrackColor(
                ColorHelpers.withAlpha(color, trackAlpha)
            )

        }
    }
}
