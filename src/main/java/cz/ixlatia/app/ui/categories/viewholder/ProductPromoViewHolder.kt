/*
 * Shows one promoted product card in the category list by handing all binding to a lazily built
 * ProductViewBinder. On attach it first drops any live subscriptions and then rebinds the product
 * the binder last received, if there is one. On detach it only drops the subscriptions, so the
 * binder does not keep observing while the row is off screen.
 */
package cz.ixlatia.app.ui.categories.viewholder

import cz.ixlatia.app.ui.categories.CategoryListView
import cz.ixlatia.framework.base.BaseListAdapter
import datasource.CategoryDataSource
import app.viewholder.StatefulViewHolder
import app.homepage.AbTestPricingVariantSource
import app.homepage.ImpressionIdSource
import storybinding.ProductStoryBinding

class ProductPromoViewHolder(
    binding: ProductStoryBinding,
    productSource: CategoryDataSource,
    listener: CategoryListView,
    stateCache: BaseListAdapter.StateCache,
    impressionIdSource: ImpressionIdSource?,
    abTestPricingVariantSource: AbTestPricingVariantSource
) : StatefulViewHolder(binding.root, stateCache) {

    val productLazy = lazy {
        ProductViewBinder(
            binding,
            productSource,
            listener,
            impressionIdSource,
            abTestPricingVariantSource
        )
    }

    override fun onAttach() {
        with(productLazy.value) {
            onDetach()
            product?.also(::bind)
        }
    }

    override fun onDetach() {
        with(productLazy.value) { onDetach() }
    }

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}
