/*
 * Adapts the homepage list of products and teaser headers to a RecyclerView. Each item's class
 * picks a layout resource, which doubles as the view type, so onCreateViewHolder builds the
 * matching holder and onBindViewHolder fills it: product holders bind themselves, while teaser
 * headers are filled in place from the item's icon, image, colour, title, description and link.
 * Items have stable ids, and product holders observe only while attached to the window.
 */
package app.homepage

import cz.ixlatia.app.ui.microsite.MicrositeClickListener
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import aq.ProductBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.sezamo.app.R
import cz.ixlatia.common.EllipsizeTextRunnable
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.hideView
import cz.ixlatia.common.loadImage
import cz.ixlatia.common.show
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.homepage.ProductListItem
import cz.ixlatia.domain.model.homepage.TeaserInfo
import cz.ixlatia.domain.model.tracking.MonetizationEvent
import cz.ixlatia.ds.components.product.ProductListener
import cz.ixlatia.ds.components.product.ProductQuantityListener
import androidx.viewbinding.ViewBindings
import ui.binding.ScreenBinding
import androidx.core.view.OneShotPreDrawListener

class ProductListAdapter(
    private val homepageListener: HomepageListener?,
    private val productListener: ProductListener,
    private val teaserListener: ProductQuantityListener,
    private val eventListener: ImpressionIdSource?,
    private val abTestPricingVariantSource: AbTestPricingVariantSource,
) : ListAdapter<ProductListItem, RecyclerView.ViewHolder>(ProductListItemDiffCallback) {
    /**
     * Read only when product holders are created; when true, setGridHeight is applied to the fresh
     * binding before it is wrapped.
     */
    val useCompactLayout = false

    init {
        setHasStableIds(true)
    }

    /**
     * With stable ids on, each item's id must be unique across products and teasers alike, or
     * RecyclerView would confuse rows during diffs and animations.
     */
    override fun getItemId(position: Int): Long = getItem(position).id

    /**
     * Layout resource ids serve as view types because they are already distinct ints that
     * onCreateViewHolder can switch on; any other item subclass fails here with an exception.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ProductInfo -> R.layout.list_item_single_product
        is TeaserInfo -> R.layout.list_item_teaser_header
        else -> throw IllegalStateException("Unknown item type")
    }

    @Suppress("cyclomaticComplexMethod")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The casts hold because getItemViewType and onCreateViewHolder pair ProductInfo with
        // ProductViewHolder and TeaserInfo with TeaserHeaderViewHolder; a mismatch would throw
        // ClassCastException.
        when (holder) {
            is ProductViewHolder -> holder.bind(getItem(position) as ProductInfo)
            is TeaserHeaderViewHolder -> with(getItem(position) as TeaserInfo) {
                holder.binding.run {
                    // the teaser header's views (ScreenBinding kind 1)
                    val collapsingToolbar = thirdChild as AppCompatImageView
                    val toolbar = lastChild as MaterialTextView
                    val appBar = secondChild as MaterialTextView
                    val content = group
                    // Visibility is set on every bind because holders are recycled, so an icon
                    // left from an earlier teaser would otherwise stay on screen.
                    collapsingToolbar.visibility = if (icon != null) View.VISIBLE else View.GONE
                    // Runs on every bind, so scrolling the same teaser back into view reports its
                    // categoryId and teaserId again.
                    holder.listener.onQuantityChanged(categoryId, teaserId)
                    icon?.let { loadImage(collapsingToolbar, it, ImageSize.ICON) }
                    // Same recycling reason as the icon: the header image is hidden whenever this
                    // teaser has none.
                    image.visibility = if (headerImage != null) View.VISIBLE else View.GONE
                    headerImage?.let { loadImage(image, it, ImageSize.ICON) }
                    // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException on text it cannot parse; the same colour goes to
                    // both text views.
                    textColor?.let {
                        val color = Color.parseColor(it)
                        toolbar.setTextColor(color)
                        appBar.setTextColor(color)
                    }
                    toolbar.text = title
                    description?.let {
                        val spannedText = it.toHtmlSpanned()
                        // The runnable waits for the next pre-draw, when appBar has been measured,
                        // and the listener removes itself after running once.
                        OneShotPreDrawListener.add(appBar, EllipsizeTextRunnable(appBar, appBar, spannedText))
                    }
                    // The clickable content is shown only when the teaser has a link; otherwise it
                    // is hidden, so a recycled holder never keeps a previous teaser's link.
                    @Suppress("ktlint:standard:argument-list-wrapping")
                    link?.let { urlLink ->
                        content.setOnClickListener(MicrositeClickListener(2, holder, urlLink, this@with))
                        content.show()
                    } ?: content.hideView()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // The product holder gets homepageListener as its productSource and eventListener as its
        // discountSource, and tags its monetization events with the TEASER component type.
        R.layout.list_item_single_product -> ProductBinding.inflate(LayoutInflater.from(parent.context), parent)
            .apply {
                if (useCompactLayout) setGridHeight()
            }
            .run {
                ProductViewHolder(
                    binding = this,
                    productSource = homepageListener,
                    listener = productListener,
                    discountSource = eventListener,
                    abTestPricingVariantSource = abTestPricingVariantSource,
                    componentType = MonetizationEvent.Component.ComponentType.TEASER,
                )
            }
        R.layout.list_item_teaser_header -> run inflate@{
            // attachToRoot is false because RecyclerView attaches the holder's view itself.
            val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_teaser_header, parent, false)
            // Each required child is looked up in turn; the first missing one is reported
            var missingId = R.id.button
            val button = ViewBindings.findChildViewById<View>(view, R.id.button) as MaterialButton?
            if (button != null) {
                // missingId is advanced before each lookup, so the exception below names the first
                // view that was not found; if headerIcon is absent, the message names headerIcon.
                missingId = R.id.description
                val description = ViewBindings.findChildViewById<View>(view, R.id.description) as MaterialTextView?
                if (description != null) {
                    missingId = R.id.headerIcon
                    val headerIcon = ViewBindings.findChildViewById<View>(view, R.id.headerIcon) as AppCompatImageView?
                    if (headerIcon != null) {
                        missingId = R.id.headerImage
                        val headerImage = ViewBindings.findChildViewById<View>(view, R.id.headerImage) as AppCompatImageView?
                        if (headerImage != null) {
                            // The root must be a ConstraintLayout; it is passed to ScreenBinding
                            // both as the first and the sixth argument.
                            val layout = view as ConstraintLayout
                            missingId = R.id.title
                            val title = ViewBindings.findChildViewById<View>(view, R.id.title) as MaterialTextView?
                            if (title != null) {
                                return@inflate TeaserHeaderViewHolder(
                                    binding = ScreenBinding(layout, button, description, headerIcon, headerImage, layout, title),
                                    listener = teaserListener,
                                )
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups returned null; getResourceName gives the full
            // "package:id/name" form.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        else -> throw IllegalStateException("Unknown view type $viewType")
    }

    /**
     * Observation is paired with attachment, so only product holders currently in the window
     * observe, and each one stops when detached.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? ProductViewHolder)?.observe()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? ProductViewHolder)?.unobserve()
    }
}
