/*
 * Shows the search indicator when the user scrolls down near the end of a list that may have more
 * pages. When the fragment's view owner changes, it observes requests for that owner. Each request
 * replaces the check closure with one bound to its paging data, and every scroll runs the latest
 * closure.
 */
package cz.ixlatia.app.ui.search.fragment

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.common.observeData

class SearchScrollListener(private val fragment: SearchProductTabFragment) : RecyclerView.OnScrollListener() {

    /**
     * Remembers the observed view owner, so a recreated view gets one new observation instead of
     * one per scroll event.
     */
    private var observedOwner: LifecycleOwner? = null
    private var checkNearlyEnd: ((RecyclerView, Int) -> Unit)? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val owner = fragment.viewLifecycleOwner
        if (observedOwner !== owner) {
            observedOwner = owner
            fragment.viewModel.requests.observeData(owner) { request ->
                checkNearlyEnd = { recyclerView, dy ->
                    val isErrorOrLoading = (fragment.viewModel.stateLiveData.value?.let { it.error != null || it.isLoading } ?: true)
                    // Example: offset 2, limit 20, initialItems 0 and totalItems 45 give 41 < 45, so another
                    // page may exist.
                    val mayHaveMorePages = request.pagingManager.let { it.offset * it.limit + 1 + it.initialItems < it.totalItems }
                    val itemCount = recyclerView.adapter?.itemCount ?: 0

                    if (!isErrorOrLoading && mayHaveMorePages && itemCount != 0) {
                        // distanceFromEnd
                        val currentOffset = recyclerView.computeVerticalScrollOffset()
                        val viewHeight = recyclerView.computeVerticalScrollExtent()
                        val scrollableHeight = recyclerView.computeVerticalScrollRange() - viewHeight

                        // Estimates the items still below the view from the scroll fraction. For
                        // example, offset 800 of a scrollable height of 1000 with 50 items leaves
                        // 50 - 40 = 10 items, which is then compared with the breakpoint.
                        val itemsOutOfView = itemCount - ((currentOffset / scrollableHeight.toFloat()) * itemCount).toInt()
                        val nearlyEnd = itemsOutOfView < request.pagingManager.breakpoint

                        if (recyclerView.canScrollVertically(1) && dy > 0 && nearlyEnd) {
                            ShowSearchIndicator(fragment)()
                        }
                    }
                }
            }
        }
        checkNearlyEnd?.invoke(recyclerView, dy)
    }
}
