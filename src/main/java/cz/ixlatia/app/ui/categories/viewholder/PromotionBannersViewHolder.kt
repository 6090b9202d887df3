/*
 * Shows a row of promotion banners for a category list item, loading them through the category
 * data source. bindBanners picks the banner LiveData by category id or by the sales type, and
 * subscribes the observer only when isRestored is true. onAttach repeats this for the stored
 * bannersComponent, and onDetach unsubscribes. The observer hides the list while loading, on error
 * or when there are no banners; otherwise it submits them to the shared adapter.
 */
package cz.ixlatia.app.ui.categories.viewholder

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.category.CategoryListItem
import cz.ixlatia.app.ui.categories.CategoryListView
import cz.ixlatia.app.ui.homepage.PromotionBannerAdapter
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.framework.base.BaseListAdapter
import datasource.CategoryDataSource
import app.viewholder.StatefulViewHolder
import app.ui.binding4.SectionsBinding

class PromotionBannersViewHolder(
    private val binding: SectionsBinding,
    stateCache: BaseListAdapter.StateCache,
    listener: CategoryListView,
    private val repository: CategoryDataSource
) : StatefulViewHolder(binding.root, stateCache) {
    /**
     * Must be set before the holder is attached, because onAttach binds whatever this holds; null
     * loads nothing.
     */
    var bannersComponent: CategoryListItem.PromotionBanners? = null
    private var bannersLiveData: LiveData<Resource<CatComponent.PromotionBanners?>>? = null

    private val bannersAdapter = PromotionBannerAdapter(
        MonetizationEvent.Context.ContextType.PRICE_HITS,
        listener
    )
    private val bannersObserver = Observer<Resource<CatComponent.PromotionBanners?>> { resource ->
        binding.sectionsList.apply {
            when (resource) {
                is Resource.Error, is Resource.Processing -> {
                    visibility = View.GONE
                }

                is Resource.Success -> {
                    val banners = resource.data
                    visibility =
                        if (banners == null || banners.banners.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    banners?.let {
                        bannersAdapter.submitList(it.banners)
                    }
                }
            }
        }
    }

    init {
        binding.sectionsList.adapter = bannersAdapter
    }

    fun bindBanners(banners: CategoryListItem.PromotionBanners?) {
        // With null banners the previous LiveData stays in the field but is no longer observed.
        // When no source matches the item, the field becomes null.
        bannersLiveData?.removeObserver(bannersObserver)
        banners?.let {
            bannersLiveData = getBannerLiveData(it)
            bannersLiveData?.also { liveData ->
                if (isRestored) {
                    liveData.observeForever(bannersObserver)
                }
            }
        }
    }

    // Banners of a category by its id, otherwise the sales banners for the "sales" type
    private fun getBannerLiveData(b: CategoryListItem.PromotionBanners) = with(b.banners) {
        when {
            id != null -> repository.getCategoryBanners(id!!)
            type == "sales" -> repository.getSalesBanners()
            else -> null
        }
    }

    override fun onAttach() {
        bindBanners(bannersComponent)
    }

    override fun onDetach() {
        bannersLiveData?.removeObserver(bannersObserver)
        bannersLiveData = null
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
