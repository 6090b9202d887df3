/*
 * Builds a ProductStoryAdapter from a CategoryRowViewHolder's fields and serves as the initializer
 * of that holder's lazy adapter.
 */
package cz.ixlatia.app.ui.categories.viewholder

import app.homepage.ProductStoryAdapter

class SubCategoryAdapterFactory(private val owner: CategoryRowViewHolder) : () -> ProductStoryAdapter {
	
	override fun invoke(): ProductStoryAdapter {
		return ProductStoryAdapter(
			owner.productSource,
			owner.clickListener,
			owner.productCallbacks,
			owner.productDecorator
		)
	}
}
