/*
 * Applies a successful search tab state to the product tab fragment. It submits the list and shows
 * any unhandled cart sync error in a dialog. It then reads the current request's total hits while
 * the fragment is visible and, through the parent search fragment's state, rebinds the selected
 * tab's title with that count. Finally it scrolls back to the top unless the user has already
 * scrolled.
 */
package cz.ixlatia.app.ui.search.fragment

import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import cz.ixlatia.common.observeUntilFalse
import cz.ixlatia.framework.showMessageDialog
import search.SearchTabUiState

/**
 * Viewstate success logic for [SearchProductTabFragment]
 *
 */
class SuccessStateHandler(private val productTabFragment: SearchProductTabFragment) :
    (SearchTabUiState) -> Unit {

    override fun invoke(successState: SearchTabUiState) {

        productTabFragment.adapter.submitList(successState.data)

        successState.cartSyncErrorMessage?.handleIfNotHandled { errorMessage ->
            errorMessage.showMessageDialog(productTabFragment.requireContext())
        }

        productTabFragment.viewModel.requests.observeUntilFalse(
            productTabFragment.viewLifecycleOwner
        ) { request ->
            request.pagingManager.totalItems.takeIf { productTabFragment.isVisible }
                ?.let { totalHits ->
                    productTabFragment.withSearchFragment { searchFragment ->
                        val tab = productTabFragment.viewModel.searchTabVo

                        val tabs = searchFragment.binding!!.searchTabs
                        val index = tabs.selectedTabPosition
                        tabs.getTabAt(index)?.let { tab2 ->
                            searchFragment.searchViewModel.uiState.observeUntilFalse(
                                searchFragment.viewLifecycleOwner,
                            ) { state ->
                                val productTab = state.data.getOrNull(index)
                                // The selected index is bound only when its entry equals this
                                // fragment's own tab and has hits. So another tab's count never
                                // overwrites the header, and zero hits leave it unchanged.
                                if (productTab is SearchTabVo.ProductTab && productTab == tab && totalHits > 0) {
                                    with(productTab.data) { searchFragment.bindTab(tab2, title, totalHits, type) }
                                }

                                state.isLoading
                            }
                        }
                    }
                }
            return@observeUntilFalse false
        }
        // Keeps the user's position once they have scrolled; otherwise each new list starts at the
        // top.
        if (!productTabFragment.hasScrolled) {
            (productTabFragment.binding!!.searchRecycler as RecyclerView).scrollToPosition(0)
        }
    }
}
