package cz.ixlatia.app.ui.categories.viewholder

import app.homepage.ProductListAdapter
import cz.ixlatia.framework.components.ProductSource

class TeaserAdapterFactory(private val owner: TeaserViewHolder) : () -> ProductListAdapter {
	
	/**
	 * Runs once through `lazy`. The cast throws ClassCastException if the teaser source is not
	 * also a ProductSource.
	 */
	override fun invoke(): ProductListAdapter {
		return ProductListAdapter(
			owner.productSource as ProductSource,
			owner.productClickListener,
			owner.productSelectListener,
			owner.cartHelper,
			owner.productHelper
		)
	}
}
