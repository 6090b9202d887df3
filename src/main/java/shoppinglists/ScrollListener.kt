/*
 * Calls persistState on the owning ShoppingListsView whenever scrolling settles to the idle state,
 * not while dragging or settling.
 */
package shoppinglists

import androidx.recyclerview.widget.RecyclerView

internal class ScrollListener(private val fragment: ShoppingListsView) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.persistState()
        }
    }
}
