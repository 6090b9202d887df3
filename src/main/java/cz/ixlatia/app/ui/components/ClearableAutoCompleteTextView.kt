/*
 * An autocomplete text field that shows its right compound drawable as a clear icon only while it
 * holds text, and empties the field when a press lands on that icon. clearDrawable keeps the icon
 * while it is hidden, and the setCompoundDrawables override re-captures it whenever drawables are
 * replaced. A text watcher toggles the icon on each change and notifies the clear listener when
 * text is removed down to empty; the touch handler notifies it only for a clear of an already
 * empty field.
 */
package cz.ixlatia.app.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.internal.TextWatcherAdapter

open class ClearableAutoCompleteTextView(context: Context, attrs: AttributeSet?) : AppCompatAutoCompleteTextView(context, attrs, androidx.appcompat.R.attr.autoCompleteTextViewStyle) {

    private var clickListener: OnClearClickListener? = null
    /**
     * Captured from the right slot at construction and kept while the icon is hidden.
     */
    private var clearDrawable: Drawable? = compoundDrawables[2]

    init {
        addTextChangedListener(ClearTextWatcher())
        // Starts the icon in the state matching the initial text.
        updateClearIcon(text == null || text?.length ?: 0 < 1)
    }

    fun updateClearIcon(isEmpty: Boolean) {
        val drawables = compoundDrawables
        drawables[2] = null
        // Calls super directly so the override below does not overwrite clearDrawable with a
        // hidden null icon.
        super.setCompoundDrawables(
            drawables[0],
            drawables[1],
            if (!isEmpty) clearDrawable else null,
            drawables[3]
        )
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        val drawable = compoundDrawables[2]
        if (event.action == MotionEvent.ACTION_DOWN && drawable != null) {
            // A press on the trailing clear icon empties the field.
            val clearDrawableStartX = width - (paddingRight + drawable.intrinsicWidth)
            if (event.x >= clearDrawableStartX) {
                val wasEmpty = text.isNullOrEmpty()
                setText(null)
                val listener = clickListener
                if (listener != null) {
                    // The text watcher already reports a clear that removed text.
                    if (wasEmpty) listener.onClearClick()
                    // With a listener set, the press is not passed on to the normal touch
                    // handling.
                    return false
                }
            }
        }
        return super.onTouchEvent(event)
    }

    final override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawables(left, top, right, bottom)
        // Whatever now sits in the right slot, even null, becomes the clear icon.
        clearDrawable = compoundDrawables[2]
    }

    open fun setOnClearClickListener(onClearClickListener: OnClearClickListener?) {
        this.clickListener = onClearClickListener
    }

    fun interface OnClearClickListener {
        fun onClearClick()
    }

    private inner class ClearTextWatcher : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val isEmpty = s == null || s.isEmpty()
            updateClearIcon(isEmpty)
            // before is non-zero only when characters were removed, so an edit that leaves the
            // field empty without removing text does not notify.
            if (isEmpty && before != 0) {
                val listener = clickListener
                listener?.onClearClick()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
