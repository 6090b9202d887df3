/*
 * Reacts to scroll-state changes of the no-result search list: a drag marks the fragment as
 * user-scrolled and hides the keyboard, and returning to idle re-arms that.
 */
package cz.ixlatia.app.ui.search.fragment

import androidx.recyclerview.widget.RecyclerView

class NoResultUserScrollListener(
    private val fragment: SearchNoResultTabFragment,
) : RecyclerView.OnScrollListener() {
    /**
     * Stays true from a drag until idle, so a drag that starts again mid-fling does not hide the
     * keyboard twice.
     */
    private var isSettling = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                isSettling = false
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                fragment.userHasScrolled = true
                // Hide the keyboard once per drag gesture
                if (!isSettling) {
                    fragment.hideKeyboard()
                    isSettling = true
                }
            }
        }
    }
}
