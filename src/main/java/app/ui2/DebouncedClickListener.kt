package app.ui2

import android.view.View
import cz.ixlatia.common.ClickListenerHolder

/**
 * Prevents repeated clicks in a row: further clicks are ignored until the posted runnable re-enables them.
 */
abstract class DebouncedClickListener : View.OnClickListener {

    /**
     * Reset only by the posted runnable, so one accepted click blocks the rest until the looper
     * runs it.
     */
    private var clickEnabled = true

    /**
     * Subclasses must also implement ClickListenerHolder; otherwise the cast below throws
     * ClassCastException.
     */
    override fun onClick(v: View) {
        if (clickEnabled) {
            clickEnabled = false
            v.post(EnableClickRunnable())

            (this as ClickListenerHolder).clickListener.onClick(v)
        }
    }

    /**
     * Re-enables clicks when ran.
     */
    private inner class EnableClickRunnable : Runnable {
        override fun run() {
            clickEnabled = true
        }
    }
}
