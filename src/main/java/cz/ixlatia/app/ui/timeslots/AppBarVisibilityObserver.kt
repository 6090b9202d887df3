package cz.ixlatia.app.ui.timeslots

import app.ui.binding4.TimeslotsFragmentBinding

/**
 * Scrolls the slot list to the top whenever the app bar becomes visible.
 */
class AppBarVisibilityObserver(val binding: TimeslotsFragmentBinding, val fragment: TimeslotsFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // Scrolls now, then once more after the app bar's next layout, so the list stays at the
        // top after the bar resizes.
        if (visible) fragment.binding!!.appBarLayout.addOnLayoutChangeListener (ScrollToTopOnLayout(fragment))
        if (visible) fragment.binding!!.recyclerView.scrollToPosition(0)
    }
}
