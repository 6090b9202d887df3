/*
 * Watches drag gestures on the product results: the first drag after the list comes to rest marks
 * the fragment as scrolled and hides the keyboard.
 */
package cz.ixlatia.app.ui.search.fragment

import androidx.recyclerview.widget.RecyclerView

/**
 * to hide the keyboard when the user scrolls the search results
 */
class UserScrollListener(private val fragment: SearchProductTabFragment) : RecyclerView.OnScrollListener() {

    /**
     * Stays true from a drag until the list is idle again, so a fling or repeated drags hide the
     * keyboard once.
     */
    private var isUserScrolling = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                isUserScrolling = false
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                fragment.hasScrolled = true

                if (!isUserScrolling) {
                    fragment.hideKeyboard()
                    isUserScrolling = true
                }
            }
        }
    }
}
