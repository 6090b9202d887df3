/*
 * Shows ProductInfo entries as product story cards in a RecyclerView, with a single view type and
 * stable ids taken from each entry's productId. Each holder is built by inflating the story layout
 * and checking every required child view before the binding is created. Binding redraws a holder
 * only when its product id changes; otherwise it just stores the new entry. While a holder is
 * attached it observes the product loaded for its entry and the pricing variant, and detaching
 * drops both observers, so attach and detach must stay paired.
 */
package app.homepage

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.ds.components.product.ProductListener
import cz.ixlatia.ds.components.product.ProductView
import databinding.ListItemProductStoryBinding
import androidx.viewbinding.ViewBindings

/**
 * Every holder receives these four values, and the attach step later reads the product and pricing
 * sources from the holder rather than from these fields.
 */
class ProductStoryAdapter(
    val productSource: HomepageListener,
    val listener: ProductListener,
    val impressionTracker: ImpressionIdSource?,
    val abTestPricingVariantSource: AbTestPricingVariantSource,
) : ListAdapter<ProductInfo, RecyclerView.ViewHolder>(ProductInfoDiffCallback) {

    /**
     * Its current value is passed to each holder when the holder is created. Setting it later
     * affects only holders created after the change.
     */
    var selectedProductId: Long? = null

    init {
        // With stable ids, RecyclerView identifies items through getItemId, so two entries with
        // the same productId in one list would clash.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = getItem(position).productId

    /**
     * Every position reports the same layout id, so all holders share one pool and
     * onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = R.layout.list_item_product_story

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val productInfo = getItem(position)
        // The cast relies on onCreateViewHolder returning only ProductStoryViewHolder. Suppose a
        // holder showed product 5 and is rebound to product 5 at a new index: it is not redrawn
        // and keeps its drawn state. A fresh holder has a null productInfo, so it is always
        // redrawn.
        if ((holder as ProductStoryViewHolder).productInfo?.productId != productInfo.productId) {
            updateViewHolder(holder, productInfo)
        }
        // The entry is stored even when no redraw happened, so the next attach loads data for the
        // newest entry.
        holder.productInfo = productInfo
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_story, parent, false)
        // Binds the layout's views, reporting the first one that is missing
        var missingId = R.id.backgroundGuideline
        // Before each lookup, missingId is set to the id about to be checked, so when a lookup
        // fails missingId names that view. For example, if storyIcon is absent, the chain stops
        // with missingId equal to R.id.storyIcon. backgroundGuideline is only required to exist;
        // the view found for it is not kept.
        if (ViewBindings.findChildViewById<Guideline>(view, R.id.backgroundGuideline) != null) {
            missingId = R.id.contentGuideline
            val contentGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.contentGuideline)
            if (contentGuideline != null) {
                // The layout root must be a ConstraintLayout, or this cast throws before any later
                // view is checked.
                val root = view as ConstraintLayout
                missingId = R.id.productView
                val productView = ViewBindings.findChildViewById<ProductView>(view, R.id.productView)
                if (productView != null) {
                    missingId = R.id.storyBackground
                    val storyBackground = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.storyBackground)
                    if (storyBackground != null) {
                        missingId = R.id.storyBackgroundImage
                        val storyBackgroundImage =
                            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.storyBackgroundImage)
                        if (storyBackgroundImage != null) {
                            missingId = R.id.storyBackgroundWrapper
                            val storyBackgroundWrapper =
                                ViewBindings.findChildViewById<MaterialCardView>(view, R.id.storyBackgroundWrapper)
                            if (storyBackgroundWrapper != null) {
                                missingId = R.id.storyButton
                                val storyButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.storyButton)
                                if (storyButton != null) {
                                    missingId = R.id.storyIcon
                                    val storyIcon =
                                        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.storyIcon)
                                    if (storyIcon != null) {
                                        missingId = R.id.storyImage
                                        val storyImage =
                                            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.storyImage)
                                        if (storyImage != null) {
                                            missingId = R.id.storyText
                                            val storyText = ViewBindings.findChildViewById<TextView>(view, R.id.storyText)
                                            if (storyText != null) {
                                                missingId = R.id.storyTitle
                                                val storyTitle =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.storyTitle)
                                                if (storyTitle != null) {
                                                    missingId = R.id.storyWrapper
                                                    val storyWrapper = ViewBindings.findChildViewById<ConstraintLayout>(
                                                        view,
                                                        R.id.storyWrapper
                                                    )
                                                    if (storyWrapper != null) {
                                                        // The root fills both the first and the third
                                                        // argument; the other arguments follow the order of
                                                        // the lookups above.
                                                        val binding = ListItemProductStoryBinding(
                                                            root,
                                                            contentGuideline,
                                                            root,
                                                            productView,
                                                            storyBackground,
                                                            storyBackgroundImage,
                                                            storyBackgroundWrapper,
                                                            storyButton,
                                                            storyIcon,
                                                            storyImage,
                                                            storyText,
                                                            storyTitle,
                                                            storyWrapper,
                                                        )
                                                        return ProductStoryViewHolder(
                                                            binding,
                                                            productSource,
                                                            listener,
                                                            impressionTracker,
                                                            abTestPricingVariantSource,
                                                            selectedProductId,
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null, and the resource name of the
        // failing id goes into the exception message.
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    // Re-subscribes the holder's observers when it is attached
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Holders of any other type are left untouched.
        val viewHolder = holder as? ProductStoryViewHolder ?: return
        val productObserver = viewHolder.productObserver
        // Earlier subscriptions are removed first, so attaching again does not leave the same
        // observer registered twice.
        viewHolder.productLiveData?.removeObserver(productObserver)
        viewHolder.productLiveData = null
        val pricingVariantObserver = viewHolder.pricingObserver
        viewHolder.pricingVariantLiveData?.removeObserver(pricingVariantObserver)
        viewHolder.pricingVariantLiveData = null
        // Product data is loaded only for a holder that has been bound. loadProduct may return
        // null, in which case nothing is observed and productLiveData stays null.
        val info = viewHolder.productInfo
        if (info != null) {
            viewHolder.productLiveData?.removeObserver(productObserver)
            val productData = viewHolder.productSource.loadProduct(info)
            viewHolder.productLiveData = productData
            // observeForever is not tied to a lifecycle, so the observer stays active until
            // onViewDetachedFromWindow removes it.
            productData?.observeForever(productObserver)
        }
        // The pricing variant is subscribed under the same condition, so a holder that was never
        // bound observes neither source.
        if (viewHolder.productInfo != null) {
            viewHolder.pricingVariantLiveData?.removeObserver(pricingVariantObserver)
            val pricingVariantData = viewHolder.abTestPricingVariantSource.getPricingVariant()
            viewHolder.pricingVariantLiveData = pricingVariantData
            pricingVariantData?.observeForever(pricingVariantObserver)
        }
    }

    // Drops the holder's observers when it is detached
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as? ProductStoryViewHolder ?: return
        // Both observers were registered with observeForever, so removing them here is what stops
        // updates. The fields are nulled so the next attach starts from nothing.
        viewHolder.productLiveData?.removeObserver(viewHolder.productObserver)
        viewHolder.productLiveData = null
        viewHolder.pricingVariantLiveData?.removeObserver(viewHolder.pricingObserver)
        viewHolder.pricingVariantLiveData = null
        // This runs only after both observers have been removed.
        viewHolder.onDetached()
    }

    /**
     * Clears the held product and redraws the view with no product and no cart state. Only
     * the list position comes from the new entry.
     */
    private fun updateViewHolder(holder: ProductStoryViewHolder, productInfo: ProductInfo) {
        // The product is cleared first, so the holder keeps nothing from the entry it showed
        // before.
        holder.product = null
        holder.binding.productView.bind(
            product = null,
            cartState = null,
            position = productInfo.index,
            categoryId = holder.listId,
        )
    }
}
