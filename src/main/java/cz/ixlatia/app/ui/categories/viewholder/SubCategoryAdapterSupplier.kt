/*
 * Builds a ProductStoryAdapter from a SubCategoryViewHolder's fields. It is passed to lazy, so it
 * runs once, on the holder's first read of adapter.
 */
package cz.ixlatia.app.ui.categories.viewholder

import app.homepage.ProductStoryAdapter

class SubCategoryAdapterSupplier(private val owner: SubCategoryViewHolder) :
    () -> ProductStoryAdapter {

    override fun invoke(): ProductStoryAdapter {
        return ProductStoryAdapter(
            owner.productSource,
            owner.clickListener,
            owner.productCallbacks,
            owner.productDecorator
        )
    }
}
