package cz.ixlatia.common

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
    val layoutManager: GridLayoutManager,
    val endlessPager: ToggleState
) : RecyclerView.OnScrollListener() {

    val orientation: Int = GridLayoutManager.VERTICAL

    /**
     * orientation is fixed to VERTICAL, so only the VERTICAL branch runs.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (orientation) {
            RecyclerView.HORIZONTAL -> {
                if (dx > 0) checkLoadMore(recyclerView)
                else if (!recyclerView.canScrollHorizontally(1) && endlessPager.isActive &&
                    endlessPager.getActiveSubject().z() == false
                ) {
                    endlessPager.getActiveSubject().f(true)
                    recyclerView.post { recyclerView.adapter?.notifyItemInserted(layoutManager.N() + 1) }
                }
            }
            RecyclerView.VERTICAL -> {
                // dy <= 0 also arrives after layout with (0, 0); the fallback then triggers
                // loading when the list cannot scroll further down.
                if (dy > 0) checkLoadMore(recyclerView)
                else if (!recyclerView.canScrollVertically(1) && endlessPager.isActive &&
                    endlessPager.getActiveSubject().z() == false
                ) {
                    endlessPager.getActiveSubject().f(true)
                    // Posted so the adapter is not changed inside the scroll callback; f(true)
                    // runs first.
                    recyclerView.post { recyclerView.adapter?.notifyItemInserted(layoutManager.N() + 1) }
                }
            }
        }
    }

    /**
     * The check passes only when z() returns false and endlessPager is active.
     */
    fun checkLoadMore(recyclerView: RecyclerView) {
        val visibleItemCount = layoutManager.I()
        val totalItemCount = layoutManager.N()
        val firstVisibleItemPosition = layoutManager.b1()

        // E.g. 10 visible + first at 40 >= 50 total triggers loading.
        if (endlessPager.getActiveSubject().z() == false && endlessPager.isActive &&
            (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
        ) {
            endlessPager.getActiveSubject().f(true)
            recyclerView.post { recyclerView.adapter?.notifyItemInserted(layoutManager.N() + 1) }
        }
    }
}
