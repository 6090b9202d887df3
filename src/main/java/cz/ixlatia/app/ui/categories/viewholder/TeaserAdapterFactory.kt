/*
 * Builds a ProductListAdapter from a TeaserViewHolder's data source, two listeners and two
 * helpers, as the initializer of that holder's lazy adapter.
 */
package cz.ixlatia.app.ui.categories.viewholder

import app.homepage.ProductListAdapter

class TeaserAdapterFactory(private val owner: TeaserViewHolder) : () -> ProductListAdapter {
	
	override fun invoke(): ProductListAdapter {
		return ProductListAdapter(
			owner.productSource,
			owner.productClickListener,
			owner.productSelectListener,
			owner.cartHelper,
			owner.productHelper
		)
	}
}
