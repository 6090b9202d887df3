package cz.ixlatia.app.ui.categories.viewholder

import app.homepage.ProductStoryAdapter
import cz.ixlatia.ds.components.product.ProductViewClickListener
import cz.ixlatia.framework.components.ProductSource

class SubCategoryAdapterSupplier(private val owner: SubCategoryViewHolder) :
    () -> ProductStoryAdapter {

    /**
     * The casts throw ClassCastException if the source or the listener does not also implement the
     * target type.
     */
    override fun invoke(): ProductStoryAdapter {
        return ProductStoryAdapter(
            owner.productSource as ProductSource,
            owner.clickListener as ProductViewClickListener,
            owner.productCallbacks,
            owner.productDecorator
        )
    }
}
