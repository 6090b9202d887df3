/*
 * Keeps its own checked flag on a MaterialButton and shows it through the drawable state, so the
 * checked styling follows setChecked and toggle. Taps made while the button is disabled are
 * reported through onDisabledClickListener.
 */
package cz.ixlatia.app.ui.order

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.button.MaterialButton

class CheckableMaterialButton(context: Context, attrs: AttributeSet?) : MaterialButton(context, attrs) {

    private var checked: Boolean = false;

    public var onDisabledClickListener: () -> Unit = {};

    public override fun isChecked(): Boolean {
        return this.checked;
    }

    public override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so mergeDrawableStates has room to add state_checked.
        val drawableState: IntArray = super.onCreateDrawableState(1 + extraSpace);
        if (this.checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        };
        return drawableState;
    }

    /**
     * button onClick is not invoked when button is disabled
     * we need to know if user has clicked on the button when it is disabled
     */
    public override fun onTouchEvent(event: MotionEvent): Boolean {
        val accept: Boolean = super.onTouchEvent(event);
        // Action 1 is MotionEvent.ACTION_UP, so the listener fires when the finger lifts. The
        // superclass result is returned unchanged either way.
        if (event.getAction() == 1 && event.getAction() != 2) {
            if (!isEnabled()) {
                this.onDisabledClickListener.invoke();
            };
        };
        return accept;
    }

    public override fun setChecked(checked: Boolean) {
        this.checked = checked;
        // This makes the view call onCreateDrawableState again, which is how the new flag reaches
        // the drawables.
        refreshDrawableState();
    }

    public override fun toggle() {
        setChecked(!this.checked);
    }

    companion object {

        public val CHECKED_STATE_SET: IntArray;

        init {
            CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked);
        };


    }
}
