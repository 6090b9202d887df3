/*
 * Shows the seller header card for a category item by observing the header LiveData from the
 * repository through a SellerHeaderObserver. bindHeader replaces the subscription and observes
 * only when isRestored is true. onAttach rebinds the stored headerComponent, and onDetach
 * unsubscribes and clears the reference.
 */
package cz.ixlatia.app.ui.categories.viewholder

import androidx.lifecycle.LiveData
import app.category.CategoryListItem
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.framework.base.BaseListAdapter
import datasource.CategoryDataSource
import app.viewholder.StatefulViewHolder
import databinding.ImageTextCardBinding

class SellerHeaderViewHolder(
    val binding: ImageTextCardBinding,
    stateCache: BaseListAdapter.StateCache,
    private val repository: CategoryDataSource
) : StatefulViewHolder(binding.root, stateCache) {
    /**
     * Must be assigned before attach, since onAttach binds whatever it holds; null loads nothing
     * and leaves the card unchanged.
     */
    var headerComponent: CategoryListItem.SellerHeader? =
        null
    private var headerLiveData: LiveData<Resource<CatComponent.SellerHeader?>>? =
        null
    private val headerObserver = SellerHeaderObserver(this)

    override fun onAttach() {
        bindHeader(headerComponent)
    }

    override fun onDetach() {
        headerLiveData?.removeObserver(headerObserver)
        headerLiveData = null
    }

    fun bindHeader(header: CategoryListItem.SellerHeader?) {
        headerLiveData?.removeObserver(headerObserver)
        header?.let {
            headerLiveData = repository.getSellerHeader(it)
            headerLiveData?.also { liveData ->
                if (isRestored) {
                    liveData.observeForever(headerObserver)
                }
            }
        }
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
