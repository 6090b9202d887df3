/*
 * A ConstraintLayout that implements Checkable and exposes its checked flag as the state_checked
 * drawable state, so state-dependent drawables can react to it. It measures itself to a percentage
 * of the width it is offered, read from a single styled attribute, and runs a callback when a
 * touch ends on it while it is disabled. Changing the checked value refreshes the drawable state,
 * which onCreateDrawableState rebuilds.
 */
package cz.ixlatia.app.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import cz.ixlatia.app.StyleableIds

class CheckableConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), Checkable {

    /**
     * Backing value for isChecked; changed only through setChecked.
     */
    private var checked = false

    // Share of the available width (in percent) this layout measures itself to.
    private var widthPercent: Int = 100

    /**
     * Runs on ACTION_UP while the view is disabled; the default does nothing.
     */
    var onDisabledClickListener: () -> Unit = {}

    init {
        // Goes through setChecked, which does nothing here because checked already starts false.
        isChecked = false

        val a = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.singleAttrIds,
            0, 0
        )

        try {
            // Index 0 is the only entry of singleAttrIds; 100 is used when the attribute is
            // absent.
            widthPercent = a.getInt(0, 100)
        } finally {
            a.recycle()
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so the checked state can be merged in.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Example: offered 1000 px at 50 percent gives 500.0, passed on as a size of 499 with the
        // original mode kept.
        val widthPx = widthPercent / 100F * width

        super.onMeasure(MeasureSpec.makeMeasureSpec(widthPx.toInt() - 1, mode), heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Normal touch handling runs first, and its result is returned unchanged by the
        // disabled-click callback.
        val result = super.onTouchEvent(event)
        event?.let {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    if (isEnabled == false) {
                        onDisabledClickListener.invoke()
                    }
                }
            }
        }
        return result
    }

    override fun setChecked(checked: Boolean) {
        // The drawable state is refreshed only when the value actually changes.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checked
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
