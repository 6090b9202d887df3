/*
 * Hides the keyboard once for each drag gesture on the landing tab's list. The flag is set on the
 * first drag and is cleared only when scrolling goes idle.
 */
package cz.ixlatia.app.ui.search.fragment

import androidx.recyclerview.widget.RecyclerView

internal class KeyboardHidingScrollListener(searchFragment: SearchLandingTabFragment) : RecyclerView.OnScrollListener() {
    private val fragment: SearchLandingTabFragment = searchFragment
    private var pendingScrollEvent = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> pendingScrollEvent = false
            RecyclerView.SCROLL_STATE_DRAGGING ->
                if (!pendingScrollEvent) {
                    fragment.hideKeyboard()
                    pendingScrollEvent = true
                }
        }
    }
}
