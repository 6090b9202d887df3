package cz.ixlatia.app.ui.timeslots

import android.view.View
import android.view.View.OnLayoutChangeListener

/**
 * Scrolls the slot list back to the top once the observed view has been laid out.
 */
class ScrollToTopOnLayout(val fragment: TimeslotsFragment) : OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first, so each registration scrolls only once and not on every later layout
        // pass.
        view.removeOnLayoutChangeListener(this)
        // If no layout manager is set, nothing happens.
        fragment.binding!!.recyclerView.layoutManager?.scrollToPosition(0)
    }
}
