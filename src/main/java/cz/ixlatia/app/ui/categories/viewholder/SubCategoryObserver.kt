/*
 * Renders a category belt resource into a SubCategoryViewHolder: it toggles the spinner, fills the
 * name and subtitle, feeds product ids to the lazily built adapter, and rebinds the button's click
 * target.
 */
package cz.ixlatia.app.ui.categories.viewholder

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.category.CategoryBeltDataVo
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.homepage.ProductInfo

class SubCategoryObserver(val owner: SubCategoryViewHolder) :
	Observer<Resource<CategoryBeltDataVo>> {
	
	override fun onChanged(actualDataVo: Resource<CategoryBeltDataVo>) {
		
		owner.binding.progress.isVisible = actualDataVo is Resource.Processing
		// Any non-Success state makes this null, so the name and subtitle are cleared and
		// submitList gets null.
		val resource = actualDataVo.takeIf { it is Resource.Success }
		
		
		owner.binding.apply {
			val category = resource?.data?.categoryBasic
			
			catName.text = category?.name
			
			catSubtitle.text = category?.subtitle?.toHtmlSpanned()
			catSubtitle.isVisible = category?.subtitle != null
			
			owner.adapter.apply {
				// Ids [a, b] become ProductInfo items at positions 0 and 1.
				submitList(resource?.data?.products?.mapIndexed { index, productId ->
					ProductInfo(productId, null, index)
				})
				catProductsList.adapter = this
				
				owner.itemView.postDelayed(ProductBeltPostRunnable(owner, 2), 50)
			}
			
			// CTA / BUTTON CLICK LISTENER
			
			
			catShowSubCat.setOnClickListener(
				SubCategoryClickListener(
					owner,
					resource
				)
			)
		}
	}
}
