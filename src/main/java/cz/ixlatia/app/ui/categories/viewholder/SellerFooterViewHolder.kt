/*
 * Shows the seller footer list for a category item. bindFooter swaps in the footer LiveData from
 * the repository and subscribes a SellerFooterObserver only when isRestored is true. onAttach
 * rebinds the stored footerComponent, and onDetach removes the observer, which observeForever
 * would otherwise keep alive.
 */
package cz.ixlatia.app.ui.categories.viewholder

import androidx.lifecycle.LiveData
import app.category.CategoryListItem
import cz.ixlatia.app.ui.categories.CategoryListView
import cz.ixlatia.app.ui.categories.SellerFooterListener
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.framework.base.BaseListAdapter
import datasource.CategoryDataSource
import app.viewholder.StatefulViewHolder
import databinding.RecyclerRootBinding

class SellerFooterViewHolder(
    val binding: RecyclerRootBinding,
    stateCache: BaseListAdapter.StateCache,
    private val repository: CategoryDataSource,
    listener: CategoryListView
) : StatefulViewHolder(binding.root, stateCache) {
    /**
     * The category list view doubles as the footer listener that the observer hands to each new
     * adapter.
     */
    val categoryListener: SellerFooterListener = listener

    var footerComponent: CategoryListItem.SellerFooter? = null
    private var footerLiveData: LiveData<Resource<CatComponent.SellerFooter?>>? =
        null
    private val footerObserver = SellerFooterObserver(this)

    override fun onAttach() {
        bindFooter(footerComponent)
    }

    override fun onDetach() {
        footerLiveData?.removeObserver(footerObserver)
        footerLiveData = null
    }

    fun bindFooter(footer: CategoryListItem.SellerFooter?) {
        // Drops the old subscription first. With a null footer nothing new is loaded, and the
        // previous LiveData is left unobserved.
        footerLiveData?.removeObserver(footerObserver)
        footer?.let {
            footerLiveData = repository.getSellerFooter(it)
            footerLiveData?.also { liveData ->
                if (isRestored) {
                    liveData.observeForever(footerObserver)
                }
            }
        }
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
