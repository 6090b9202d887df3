/*
 * Renders a category teaser resource into a TeaserViewHolder: it toggles the spinner, picks an
 * image or a solid color background, and submits the teaser's products plus one TeaserInfo header
 * to the lazily built adapter.
 */
package cz.ixlatia.app.ui.categories.viewholder

import android.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImage
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.category.components.CatComponent
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.homepage.ProductListItem
import cz.ixlatia.domain.model.homepage.TeaserInfo

class TeaserObserver(val owner: TeaserViewHolder) : Observer<Resource<CatComponent.CategoryTeaser>> {
	override fun onChanged(actualDataVo: Resource<CatComponent.CategoryTeaser>) {
		owner.binding.apply {
			progress.isVisible = actualDataVo is Resource.Processing
			
			// Only Success with data updates the view. Other states change the spinner alone and
			// keep what was shown before.
			actualDataVo.takeIf { it is Resource.Success }?.data?.let { teaser ->
				
				var imgSet = false
				teaser.backgroundImage?.let {
					loadImage(imageBackground, it, ImageSize.DETAIL)
					// Over an image the overlay is 40% opaque black. Without an image, it is the
					// teaser's color at full opacity.
					solidBackground.alpha = 0.4f
					solidBackground.setBackgroundColor(root.context.getColor(R.color.black))
					
					imgSet = true
				}
				if (!imgSet) {
					solidBackground.setBackgroundColor(Color.parseColor(teaser.backgroundColor))
					solidBackground.alpha = 1f
				}
				
				owner.adapter.apply {
					val header = mutableListOf<ProductListItem>(
						TeaserInfo(
							teaser.categoryId,
							teaser.id,
							teaser.icon,
							teaser.headerImage,
							teaser.name,
							teaser.description,
							teaser.link,
							teaser.textColor
						)
					)
					val products: List<ProductListItem> =
						teaser.productIds?.mapIndexed { i, id ->
							ProductInfo(
								id, null, i,
								teaserId = teaser.id
							)
						} ?: listOf()
					// The header goes last: for three product ids, positions 0 to 2 hold products
					// and position 3 holds the TeaserInfo.
					submitList(products + header)
					catProductsList.adapter = this
					
					owner.itemView.postDelayed(ProductBeltPostRunnable(owner, 3), 50)
				}
			}
		}
	}
}
