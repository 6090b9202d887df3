/*
 * Shows a list of product sections, each row being a title above a nested RecyclerView of
 * products. onCreateViewHolder inflates the row and finds its views by hand, and each holder
 * attaches a ProductStoryAdapter built from this adapter's listeners and sources. bind then fills
 * the title and nested list from one ProductSection. DiffUtil matches sections by itemId and
 * redraws a row when the two sections are not equal.
 */
package app.ui.related

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import app.homepage.ImpressionIdSource
import app.homepage.ProductStoryAdapter
import app.model.product.ProductSection
import app.ui.binding4.OrderSectionBinding
import app.viewholder.StatefulViewHolder
import androidx.viewbinding.ViewBindings
import com.sezamo.app.R
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.context
import cz.ixlatia.ds.components.product.ProductListener
import cz.ixlatia.framework.base.BaseListAdapter.StateCache

class RelatedProductsAdapter(
    private val productSource: HomepageListener,
    private val listener: ProductListener,
    private val priceFormatter: ImpressionIdSource,
    private val abTestPricingVariantSource: AbTestPricingVariantSource,
    private val stateManager: StateCache,
) : ListAdapter<ProductSection, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * This cast holds because onCreateViewHolder only ever creates RelatedProductsViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RelatedProductsViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_related_products, parent, false)
        // Views are looked up one by one; the id of the first missing one goes into the error.
        var missingId = R.id.productList
        val productList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.productList)
        if (productList != null) {
            // A layout whose root is not a ConstraintLayout makes this cast throw
            // ClassCastException.
            val layout = view as ConstraintLayout
            missingId = R.id.sectionTitle
            val sectionTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.sectionTitle)
            if (sectionTitle != null) {
                val binding = OrderSectionBinding(layout, productList, layout, sectionTitle, 3)
                return RelatedProductsViewHolder(binding, stateManager)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class RelatedProductsViewHolder(
        private val binding: OrderSectionBinding,
        stateManager: StateCache,
    ) : StatefulViewHolder(binding.rootLayout, stateManager) {
        /**
         * One nested adapter per holder, kept across bind calls as rows are recycled; each bind
         * only replaces its list.
         */
        val productsAdapter = ProductStoryAdapter(
            productSource = productSource,
            listener = listener,
            impressionTracker = priceFormatter,
            abTestPricingVariantSource = abTestPricingVariantSource,
        )

        init {
            (binding.view as RecyclerView).run {
                addItemDecoration(
                    DividerDecoration(
                        this@RelatedProductsViewHolder.context,
                        0,
                        R.dimen.ds_recycler_item_spacing_8dp,
                        R.color.products_divider_color,
                    ),
                )
                adapter = productsAdapter
            }
        }

        fun bind(item: ProductSection) {
            (binding.extra as AppCompatTextView).apply {
                // An empty products list hides both the title and the list, though the title text
                // is still set below.
                visibility = if (item.products.isEmpty()) View.GONE else View.VISIBLE
            }
            (binding.view as RecyclerView).apply {
                visibility = if (item.products.isEmpty()) View.GONE else View.VISIBLE
            }

            (binding.extra as AppCompatTextView).text = item.sectionTitle
            productsAdapter.submitList(item.products)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProductSection>() {
            // Uses ProductSection's equals, so any changed field rebinds the row.
            override fun areContentsTheSame(oldItem: ProductSection, newItem: ProductSection): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: ProductSection, newItem: ProductSection): Boolean {
                // A section keeping its itemId counts as the same row, so changed products update
                // it in place instead of removing and reinserting it.
                return oldItem.itemId == newItem.itemId
            }
        }
    }
}
