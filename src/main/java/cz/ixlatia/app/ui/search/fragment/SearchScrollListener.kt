package cz.ixlatia.app.ui.search.fragment

import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.common.observeData

class SearchScrollListener(private val fragment: SearchFragment2) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        observeData(fragment.viewModel.requests, fragment.viewLifecycleOwner) { request ->
            val isErrorOrLoading = (fragment.viewModel.stateLiveData.value?.let { it.error != null || it.isLoading } ?: true)
            // Example: page 2, pageSize 20, offset 0 and totalHits 45 give 41 < 45, so another
            // page may exist.
            val mayHaveMorePages = request.pagingManager.let { it.page * it.pageSize + 1 + it.offset < it.totalHits }
            val itemCount = recyclerView.adapter?.itemCount ?: 0

            if (!isErrorOrLoading && mayHaveMorePages && itemCount != 0) {
                // distanceFromEnd
                val currentOffset = recyclerView.computeVerticalScrollOffset()
                val viewHeight = recyclerView.computeVerticalScrollExtent()
                val scrollableHeight = recyclerView.computeVerticalScrollRange() - viewHeight

                // Estimates the items below the viewport from the scroll fraction. Example: offset
                // 800 of 1000 over 50 items gives 10.
                val itemsOutOfView = itemCount - ((currentOffset / scrollableHeight.toFloat()) * itemCount).toInt()
                val nearlyEnd = itemsOutOfView < request.pagingManager.threshold

                // Only a downward scroll with room left can trigger loading.
                if (recyclerView.canScrollVertically(1) && dy > 0 && nearlyEnd) {
                    ShowSearchIndicator(fragment)()
                }
            }
        }
    }
}
