/*
 * Shows a levelled progress bar in one of two layouts, normal or small, the small one adding a
 * value label. Construction forces wrap-content height, turns XML attributes into a Progress and a
 * variant, builds the layout, then assigns the progress. Each progress assignment binds the value
 * through the current view holder, which rebuildWidget replaces whenever the layout is rebuilt.
 * The progress survives recreation through the Bundle from onSaveInstanceState.
 */
package cz.ixlatia.ds.components.leveledprogressbar

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.FourViewBinding
import app.ui.binding4.ProgressBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.sezamo.app.R
import progress.ProgressItemViewHolder
import progress.ProgressItemWithLabelViewHolder
import progress.ProgressViewHolder
import styleable.PriceTextStyleable
import androidx.viewbinding.ViewBindings

class LeveledProgressBar(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Passed to each bind; only assignments made after it changes use the new value.
     */
    var animate = false

    private lateinit var widgetHolder: ProgressViewHolder

    /**
     * Assigning before rebuildWidget has run would touch the lateinit holder and throw; a null
     * value is also passed to bind.
     */
    var progress: Progress? = null
        set(value) {
            field = value
            widgetHolder.bind(value, animate)
        }


    private var variant: Variant = Variant.NORMAL

    init {
        // Keeps params set by a parent or makes new ones, and in both cases height becomes
        // wrap-content.
        layoutParams = (layoutParams ?: ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        val initialProgress = attrs?.let {
            val att = context.theme.obtainStyledAttributes(it, PriceTextStyleable.leveledProgressBar, 0, 0)
            // Attribute index 6: 1 selects SMALL, any other value NORMAL; for example 1 inflates
            // the small layout with valueLabel.
            val variant = att.getInt(6, 0)

            this.variant = if (variant == 1) Variant.SMALL else Variant.NORMAL

            val max = att.getInt(4, 100)
            val current = att.getInt(1, 0)
            val progress = att.getFloat(5, 0F)
            // Attribute index 3 maps 0, 1, 2 to LOW, MEDIUM, GOOD; unknown values fall back to
            // LOW.
            val level = when (att.getInt(3, 0)) {
                0 -> Level.LOW
                1 -> Level.MEDIUM
                2 -> Level.GOOD
                else -> Level.LOW
            }
            val label = att.getString(2)
            animate = att.getBoolean(0, false)

            att.recycle()

            Progress(
                max = max,
                current = current,
                progress = progress,
                level = level,
                label = label,
            )
        } ?: run {
            variant = Variant.NORMAL
            Progress()
        }

        // Must precede the assignment below, since the progress setter binds through widgetHolder.
        rebuildWidget()
        progress = initialProgress
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle, like the one written below, is read; a missing or non-Progress entry
        // becomes null.
        if (state is Bundle) {
            progress = state.getParcelable<Parcelable>("progress") as? Progress
            super.onRestoreInstanceState(state.getParcelable("superState"))
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().apply {
            // Keys must match those read in onRestoreInstanceState.
            putParcelable("superState", super.onSaveInstanceState())
            putParcelable("progress", progress)
        }
    }

    fun rebuildWidget() {
        // Drops the old layout so that only one variant's views exist at a time.
        removeAllViews()
        if (variant == Variant.NORMAL) {
            val inflater = inflate(context, R.layout.widget_leveledprogressbar_normal, this)
            val indicator = ViewBindings.findChildViewById<LinearProgressIndicator>(inflater, R.id.progress)
                ?: throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(R.id.progress))
            val progressValue = ViewBindings.findChildViewById<TextView>(inflater, R.id.progressValue)
                ?: throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(R.id.progressValue))
            val binding = ProgressBinding(inflater, indicator, progressValue)

            widgetHolder = ProgressItemViewHolder(binding)
        } else {
            val inflater = inflate(context, R.layout.widget_leveledprogressbar_small, this)
            // Only checked for presence; not passed to the binding.
            ViewBindings.findChildViewById<Barrier>(inflater, R.id.infoBarrier)
                ?: throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(R.id.infoBarrier))
            val indicator = ViewBindings.findChildViewById<LinearProgressIndicator>(inflater, R.id.progress)
                ?: throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(R.id.progress))
            val progressValue = ViewBindings.findChildViewById<TextView>(inflater, R.id.progressValue)
                ?: throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(R.id.progressValue))
            val valueLabel = ViewBindings.findChildViewById<TextView>(inflater, R.id.valueLabel)
                ?: throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(R.id.valueLabel))
            val binding = FourViewBinding(inflater, indicator, progressValue, valueLabel, 2)
            widgetHolder = ProgressItemWithLabelViewHolder(binding)
        }
    }

    fun setVariant(variant: Variant) {
        if (this.variant != variant) {
            this.variant = variant
            // The new holder is not bound here; the views show the current progress only after the
            // next progress assignment.
            rebuildWidget()
        }
    }

    enum class Variant {
        SMALL, NORMAL
    }

}
