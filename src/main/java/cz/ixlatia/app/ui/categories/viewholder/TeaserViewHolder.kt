/*
 * Shows one category teaser whose data comes from a LiveData picked by filter. Setting filter and
 * calling resubscribe, which onAttach also does, swaps the observed source. TeaserObserver renders
 * each emission, and onDetach removes it. The inner product list's scroll position is saved when
 * scrolling stops and through saveState.
 */
package cz.ixlatia.app.ui.categories.viewholder

import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.category.CategoryListItem
import app.ui.binding4.CategoryTeaserBinding
import datasource.CategoryDataSource
import app.homepage.AbTestPricingVariantSource
import app.homepage.ImpressionIdSource
import app.viewholder.StatefulViewHolder
import com.sezamo.app.R
import cz.ixlatia.app.ui.categories.CategoryListView
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.ds.components.product.ProductListener
import cz.ixlatia.ds.components.product.ProductQuantityListener
import cz.ixlatia.framework.base.BaseListAdapter

class TeaserViewHolder(
	stateCache: BaseListAdapter.StateCache,
	val binding: CategoryTeaserBinding,
	productSource: CategoryDataSource,
	productClickListener: CategoryListView,
	productSelectListener: CategoryListView,
	val cartHelper: ImpressionIdSource?,
	val productHelper: AbTestPricingVariantSource,
) : StatefulViewHolder(binding.root, stateCache) {
	
	var filter: CategoryListItem.CategoryTeaser? = null
	var teaserData: LiveData<Resource<CatComponent.CategoryTeaser>>? = null
	val productSource: CategoryDataSource = productSource
	/**
	 * Both listeners take a CategoryListView and narrow it to ProductListener and
	 * ProductQuantityListener, so the adapter receives only those roles.
	 */
	val productClickListener: ProductListener = productClickListener
	val productSelectListener: ProductQuantityListener = productSelectListener
	val adapter by lazy(TeaserAdapterFactory(this))
	val observer = TeaserObserver(this)
	
	
	init {
		// The spinner shows until the observer gets a non-Processing emission.
		binding.progress.visibility = View.VISIBLE
		
		binding.catProductsList.apply {
			
			addOnScrollListener(
				TeaserIdleScrollListener(this@TeaserViewHolder)
			)
			
			addItemDecoration(DividerDecoration(context, 0, R.dimen.products_spacing))
		}
	}
	
	fun resubscribe() {
		// Removes the observer from the old source first, so only one LiveData drives the view.
		teaserData?.removeObserver(observer)
		teaserData =
			filter?.let {
				productSource.getTeaser(it)
			}
		// A null filter observes nothing. observeForever ignores lifecycles, so onDetach must
		// remove the observer.
		teaserData?.observeForever(observer)
	}
	
	override fun getStableItemId() = itemId
	
	override fun onAttach() {
		resubscribe()
	}
	
	override fun onDetach() {
		teaserData?.removeObserver(observer)
	}
	
	override fun saveState(): Parcelable? {
		val manager = binding.catProductsList.layoutManager as? LinearLayoutManager
		return manager?.let {
			bundleOf("state.itemId" to it.onSaveInstanceState())
		}
	}
}
