/*
 * Sets up one list item's horizontal product row: a scrolling RecyclerView with prefetch, a shared
 * view pool, spacing and a lazily built ProductStoryAdapter. onDetach releases the video helper.
 */
package cz.ixlatia.app.ui.categories.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.ShoppableBannerBinding
import datasource.CategoryDataSource
import app.homepage.AbTestPricingVariantSource
import app.homepage.ImpressionIdSource
import app.viewholder.StatefulViewHolder
import com.sezamo.app.R
import cz.ixlatia.app.ui.categories.CategoryListView
import cz.ixlatia.app.ui.common.VideoPlayerBinder
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.framework.base.BaseListAdapter

class CategoryRowViewHolder(
	val binding: ShoppableBannerBinding,
	stateCache: BaseListAdapter.StateCache,
	productSource: CategoryDataSource,
	val clickListener: CategoryListView,
	val productCallbacks: ImpressionIdSource?,
	val productDecorator: AbTestPricingVariantSource,
	recycledViewPool: RecyclerView.RecycledViewPool,
) : StatefulViewHolder(binding.root, stateCache) {
	
	val productSource: CategoryDataSource = productSource
	val scrollHelper = VideoPlayerBinder
	/**
	 * Built on first read by SubCategoryAdapterFactory. The init block reads it only after
	 * productSource is set, so the factory sees every field it uses.
	 */
	val adapter by lazy(SubCategoryAdapterFactory(this))
	
	init {
		binding.rvProducts.apply {
			addOnScrollListener(
				ScrollIdleListener(this@CategoryRowViewHolder)
			)
			
			layoutManager = LinearLayoutManager(
				context,
				LinearLayoutManager.HORIZONTAL,
				false
			).apply {
				// When this row sits inside a scrolling parent, six items are prefetched ahead of
				// its first layout.
				initialPrefetchItemCount = 6
				isItemPrefetchEnabled = true
			}
			
			setRecycledViewPool(recycledViewPool)
			
			addItemDecoration(DividerDecoration(context, 0, R.dimen.products_spacing))
			(layoutManager as? LinearLayoutManager).apply {
				// Returns children to the shared pool on detach, so other rows that use the same
				// pool can reuse them.
				this?.recycleChildrenOnDetach = true
			}
			
			adapter = this@CategoryRowViewHolder.adapter
		}
	}
	
	override fun onDetach() {
		scrollHelper.release()
	}
}
