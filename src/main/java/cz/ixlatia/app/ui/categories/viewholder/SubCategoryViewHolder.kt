/*
 * Shows one category belt whose data comes from a LiveData picked by selectedFilter. Setting
 * selectedFilter and calling resubscribe, which onAttach also does, swaps the observed LiveData.
 * SubCategoryObserver renders each emission, and onDetach removes it. The inner list's scroll
 * position is saved when scrolling stops and through saveState.
 */
package cz.ixlatia.app.ui.categories.viewholder

import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.category.CategoryBeltDataVo
import app.category.CategoryListItem
import app.ui.binding4.SubCategoryBinding
import datasource.CategoryDataSource
import app.homepage.AbTestPricingVariantSource
import app.homepage.ImpressionIdSource
import app.viewholder.StatefulViewHolder
import com.sezamo.app.R
import cz.ixlatia.app.ui.categories.CategoryItemListener
import cz.ixlatia.app.ui.categories.CategoryListView
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.base.BaseListAdapter

class SubCategoryViewHolder(
	stateCache: BaseListAdapter.StateCache,
	val binding: SubCategoryBinding,
	productSource: CategoryDataSource,
	clickListener: CategoryListView,
	val productCallbacks: ImpressionIdSource?,
	val productDecorator: AbTestPricingVariantSource,
) :
	StatefulViewHolder(binding.root, stateCache) {
	
	var selectedFilter: CategoryListItem.Category? = null
	var teaserLiveData: LiveData<Resource<CategoryBeltDataVo>>? = null
	val productSource: CategoryDataSource = productSource
	val clickListener: CategoryListView = clickListener
	val adapter by lazy(SubCategoryAdapterSupplier(this))
	val observer = SubCategoryObserver(this)
	
	fun resubscribe() {
		// Drops the old source first, so only one LiveData drives the view.
		teaserLiveData?.removeObserver(observer)
		teaserLiveData =
			selectedFilter?.let {
				productSource.getCategory(it.catId, it.catType)
			}
		// observeForever ignores lifecycles, so onDetach must remove the observer.
		teaserLiveData?.observeForever(observer)
	}
	
	override fun getStableItemId() = itemId
	
	override fun onAttach() {
		resubscribe()
	}
	
	override fun onDetach() {
		teaserLiveData?.removeObserver(observer)
	}
	
	override fun saveState(): Parcelable? {
		val manager = binding.catProductsList.layoutManager as? LinearLayoutManager
		return manager?.let {
			// Returns null when the list lacks a LinearLayoutManager; otherwise it returns a
			// Bundle holding that manager's scroll state.
			bundleOf("state.itemId" to it.onSaveInstanceState())
		}
	}
	
	init {
		// The spinner shows until the observer's first non-Processing emission hides it.
		binding.progress.visibility = View.VISIBLE
		
		binding.catProductsList.apply {
			
			addOnScrollListener(
				SubCategoryIdleScrollListener(this@SubCategoryViewHolder)
			)
			
			addItemDecoration(DividerDecoration(context, 0, R.dimen.products_spacing))
			
		}
	}
}
