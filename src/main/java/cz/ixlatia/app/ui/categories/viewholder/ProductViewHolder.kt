/*
 * Product card holder for a RecyclerView. The Factory inflates the binding, applies the grid
 * height and builds the holder. The holder hands all data work to a ProductBinder: attaching
 * starts the binder's subscriptions and detaching stops them.
 */
package cz.ixlatia.app.ui.categories.viewholder

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import aq.ProductBinding
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import app.homepage.ImpressionIdSource
import app.homepage.setGridHeight
import app.viewholder.StatefulViewHolder
import cz.ixlatia.ds.components.product.ProductListener
import cz.ixlatia.framework.base.BaseListAdapter.StateCache

class ProductViewHolder(
    binding: ProductBinding,
    productSource: HomepageListener,
    listener: ProductListener,
    stateManager: StateCache,
    impressionIdSource: ImpressionIdSource?,
    abTestPricingVariantSource: AbTestPricingVariantSource
) : StatefulViewHolder(binding.root, stateManager) {
    /**
     * Created on first access, whether from onAttach, onDetach or outside code. Later accesses
     * reuse the same binder, so its productInfo survives detach and reattach.
     */
    internal val lazyBinder: Lazy<ProductBinder> = lazy {
        ProductBinder(
            listener,
            abTestPricingVariantSource,
            impressionIdSource,
            productSource,
            binding
        )
    }

    override fun onAttach() {
        lazyBinder.value.startObserving()
    }

    override fun onDetach() {
        // Stopping through the lazy value creates the binder if it does not exist yet. It leaves
        // productInfo in place for the next attach.
        lazyBinder.value.stopObserving()
    }

    object Factory {
        fun create(
            context: Context,
            parent: RecyclerView,
            productSource: HomepageListener,
            listener: ProductListener,
            stateManager: StateCache,
            abTestVariantSource: AbTestPricingVariantSource,
            impressionIdSource: ImpressionIdSource?
        ): ProductViewHolder {
            val binding = ProductBinding.inflate(LayoutInflater.from(context), parent)
            binding.setGridHeight()
            return ProductViewHolder(
                binding,
                productSource,
                listener,
                stateManager,
                impressionIdSource,
                abTestVariantSource
            )
        }
    }
}
