/*
 * Shows a microsite as a RecyclerView list in which each MicrositeWidget subtype gets its own row
 * layout and view holder. Widget lists come in through submitWidgets and are diffed by widget id
 * and equality. getItemViewType returns the row's layout resource, and onCreateViewHolder uses
 * that value both to inflate the row and to choose the holder. onBindViewHolder then hands the
 * widget to the holder's onWidgetClicked, which fills the row's views. Product rows start and stop
 * cart observation as they attach to and detach from the window. Every product carousel shares one
 * recycled view pool owned by the adapter.
 */
package cz.ixlatia.app.ui.microsite

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import app.homepage.setGridHeight
import app.homepage.ProductStoryAdapter
import app.ui.binding4.AnnouncementBinding2
import app.ui.binding4.CardBinding
import app.ui.binding4.CardItemBinding
import bindings.ChevronButtonBinding
import app.ui.binding4.GiftBoxBinding
import app.ui.binding4.ImageTextBinding
import app.ui.binding4.OptionCellBinding
import app.ui.binding4.PremiumBannerItemBinding
import app.ui.binding4.RecipeBinding
import app.ui.binding4.SearchTabBinding
import app.ui.binding4.ShimmerBinding
import app.ui.binding4.ConstraintTextPairBinding
import aq.ProductBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.sezamo.app.R
import cz.ixlatia.app.ui.homepage.ListItemDispatchingClickListener
import cz.ixlatia.common.DividerDecoration
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.common.toSpannable
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.microsite.MicrositeWidget
import cz.ixlatia.domain.model.product.PromotionType
import cz.ixlatia.ds.components.product.ProductListener

/**
 * Link and product callbacks come in through the constructor and are passed on to the holders that
 * need them. The adapter keeps no widget state of its own beyond the list held by ListAdapter.
 */
class MicrositeAdapter(
    private val onLinkClick: (view: View, url: String) -> Unit,
    private val sources: HomepageListener,
    private val productViewListener: ProductListener,
    private val abTestPricingVariantSource: AbTestPricingVariantSource
) : ListAdapter<MicrositeWidget, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * A single pool is given to every ProductsViewHolder, so the nested product lists reuse each
     * other's item views instead of each keeping its own cache.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    init {
        // Stable ids come from getItemId, so widget ids must be unique within a submitted list, or
        // RecyclerView will treat two different widgets as the same row.
        setHasStableIds(true)
    }

    /**
     * Widens getItem from protected to public so that code outside the adapter can read the widget
     * at a position.
     */
    public override fun getItem(position: Int): MicrositeWidget = super.getItem(position)

    /**
     * Delegates to submitList, so the new list is diffed against the current one with
     * DIFF_CALLBACK and only changed rows are rebound.
     */
    fun submitWidgets(widgets: List<MicrositeWidget>) = submitList(widgets)

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    /**
     * The view type is the layout resource itself, so onCreateViewHolder can inflate it directly.
     * The when has no else, so a new MicrositeWidget subtype fails to compile here until it gets a
     * branch, and it also needs a matching branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MicrositeWidget.Banner -> R.layout.list_item_microsite_banner
            is MicrositeWidget.Text -> R.layout.list_item_microsite_text
            is MicrositeWidget.Button -> R.layout.list_item_microsite_button
            is MicrositeWidget.Divider -> R.layout.list_item_microsite_divider
            is MicrositeWidget.Heading -> R.layout.list_item_microsite_heading
            is MicrositeWidget.Image -> R.layout.list_item_microsite_image
            is MicrositeWidget.ImageWithText -> R.layout.component_microsite_image_text
            is MicrositeWidget.Products -> R.layout.list_item_microsite_products
            is MicrositeWidget.Product -> R.layout.list_item_single_product
            is MicrositeWidget.Video -> R.layout.list_item_microsite_video
            is MicrositeWidget.Loading -> R.layout.list_item_microsite_loading
            is MicrositeWidget.Footer -> R.layout.component_microsite_footer
        }
    }

    /**
     * Every holder built in onCreateViewHolder is cast to MicrositeViewHolder, and its
     * onWidgetClicked is what writes the widget's data into the row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MicrositeViewHolder<*>).onWidgetClicked(getItem(position))
    }

    // Bindings are assembled by hand; a missing child view fails with its resource name.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Each branch inflates the layout without attaching it to the parent, looks up the child
        // views it needs, and wraps them in a binding object for the holder.
        return when (viewType) {
            R.layout.list_item_microsite_banner -> {
                val view = inflater.inflate(R.layout.list_item_microsite_banner, parent, false)
                // findChildViewById returns null when the id is absent, and the elvis then throws
                // with the id's resource name.
                val image = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.micrositeImage) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.micrositeImage)
                    )
                BannerViewHolder(RecipeBinding(view as ConstraintLayout, image, 0))
            }
            R.layout.list_item_microsite_video -> {
                val view = inflater.inflate(R.layout.list_item_microsite_video, parent, false)
                val player = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.player) as YouTubePlayerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.player)
                    )
                VideoViewHolder(OptionCellBinding(view as ConstraintLayout, player, 2))
            }
            R.layout.list_item_microsite_text -> {
                val view = inflater.inflate(R.layout.list_item_microsite_text, parent, false)
                val textView = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.micrositeText) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.micrositeText)
                    )
                TextViewHolder(GiftBoxBinding(view as ConstraintLayout, textView, 3))
            }
            R.layout.list_item_microsite_button -> {
                val view = inflater.inflate(R.layout.list_item_microsite_button, parent, false)
                val button = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.micrositeButton) as MaterialButton?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.micrositeButton)
                    )
                ButtonViewHolder(SearchTabBinding(view as ConstraintLayout, button, 2), onLinkClick)
            }
            R.layout.list_item_microsite_divider -> {
                val view = inflater.inflate(R.layout.list_item_microsite_divider, parent, false)
                // missingId always names the next lookup to be tried. For example, if the image is
                // found but the label is not, missingId has already moved on to dividerLabel, so
                // the exception reports the label.
                var missingId = R.id.dividerImage
                val image = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.dividerImage) as AppCompatImageView?
                if (image != null) {
                    missingId = R.id.dividerLabel
                    val label = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.dividerLabel) as TextView?
                    if (label != null) {
                        // Returning from inside the nested checks skips the throw below, which is
                        // reached only when one of the two lookups failed.
                        return DividerViewHolder(ImageTextBinding(label, image, view as ConstraintLayout))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            R.layout.list_item_microsite_heading -> {
                val view = inflater.inflate(R.layout.list_item_microsite_heading, parent, false)
                val heading = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.micrositeHeading) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.micrositeHeading)
                    )
                HeadingViewHolder(PremiumBannerItemBinding(view as ConstraintLayout, heading, 1))
            }
            R.layout.list_item_microsite_image -> {
                val view = inflater.inflate(R.layout.list_item_microsite_image, parent, false)
                val image = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.micrositeImage) as AppCompatImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.micrositeImage)
                    )
                ImageViewHolder(
                    CardItemBinding(view as ConstraintLayout, image, 0),
                    onLinkClick
                )
            }
            R.layout.list_item_microsite_products -> {
                val view = inflater.inflate(R.layout.list_item_microsite_products, parent, false)
                val recycler = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.micrositeProductsRecyclerView) as RecyclerView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.micrositeProductsRecyclerView)
                    )
                ProductsViewHolder(
                    binding = AnnouncementBinding2(1, recycler, view as ConstraintLayout),
                    sources = sources,
                    productViewListener = productViewListener,
                    recycledViewPool = recycledViewPool,
                    abTestPricingVariantSource = abTestPricingVariantSource
                )
            }
            R.layout.list_item_microsite_loading -> {
                val view = inflater.inflate(R.layout.list_item_microsite_loading, parent, false)
                    ?: throw NullPointerException("rootView")
                LoadingViewHolder(ShimmerBinding(view as ShimmerFrameLayout))
            }
            R.layout.list_item_single_product -> {
                // This row is built with ProductBinding.inflate rather than by hand, and
                // setGridHeight is applied before the holder is created.
                val binding = ProductBinding.inflate(LayoutInflater.from(parent.context), parent)
                binding.setGridHeight()
                MicrositeProductViewHolder(binding, sources, productViewListener, abTestPricingVariantSource)
            }
            R.layout.component_microsite_image_text -> {
                val view = inflater.inflate(R.layout.component_microsite_image_text, parent, false)
                // The chevron and the text button are looked up inside buttonComponent, not in the
                // row root, so the button component must itself contain both ids.
                val buttonComponent = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.micrositeButtonComponent)
                if (buttonComponent != null) {
                    // Follows the same pattern as missingId in the divider branch: it starts at
                    // the chevron and moves to the text button once the chevron is found.
                    var missingButtonId = R.id.imageTextChevron
                    val chevron = androidx.viewbinding.ViewBindings.findChildViewById<View>(buttonComponent, R.id.imageTextChevron) as ImageView?
                    if (chevron != null) {
                        missingButtonId = R.id.micrositeImageTextTextView
                        val button = androidx.viewbinding.ViewBindings.findChildViewById<View>(buttonComponent, R.id.micrositeImageTextTextView) as MaterialButton?
                        if (button != null) {
                            val buttonBinding =
                                ChevronButtonBinding(buttonComponent as ConstraintLayout, chevron, button, 0)
                            // The image is looked up in the row root, and only after the button
                            // component has been fully bound.
                            val image = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.micrositeImageTextImageView) as AppCompatImageView?
                            if (image != null) {
                                return ImageTextViewHolder(
                                    CardBinding(1, image, view as ConstraintLayout, buttonBinding.root),
                                    onLinkClick
                                )
                            }
                            throw NullPointerException(
                                "Missing required view with ID: " +
                                    view.resources.getResourceName(R.id.micrositeImageTextImageView)
                            )
                        }
                    }
                    // Resolves the name through buttonComponent, whose missing child is the one
                    // reported.
                    throw NullPointerException(
                        "Missing required view with ID: " + buttonComponent.resources.getResourceName(missingButtonId)
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.micrositeButtonComponent)
                )
            }
            R.layout.component_microsite_footer -> {
                val view = inflater.inflate(R.layout.component_microsite_footer, parent, false)
                // Follows the divider's pattern: the emoji is checked first, then the text, and
                // the exception names whichever lookup failed first.
                var missingId = R.id.micrositeFooterEmoji
                val emoji = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.micrositeFooterEmoji) as TextView?
                if (emoji != null) {
                    missingId = R.id.micrositeFooterText
                    val footerText = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.micrositeFooterText) as TextView?
                    if (footerText != null) {
                        return FooterViewHolder(
                            ConstraintTextPairBinding(view as ConstraintLayout, emoji, footerText, 0)
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> error("Not supported view type")
        }
    }

    /**
     * Only MicrositeProductViewHolder reacts; other holders pass through. If cartViewModel or its
     * value is null, nothing starts.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as MicrositeViewHolder<*>

        (viewHolder as? MicrositeProductViewHolder)?.cartViewModel?.value?.startObserving()
    }

    /**
     * Pairs with onViewAttachedToWindow, so cart observation runs only while the product row is
     * attached.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as MicrositeViewHolder<*>
        (viewHolder as? MicrositeProductViewHolder)?.cartViewModel?.value?.stopObserving()
    }

    inner class BannerViewHolder(
        private val binding: RecipeBinding
    ) : MicrositeViewHolder<MicrositeWidget.Banner>(binding.layoutRoot) {
        /**
         * Clears the drawable first so that a recycled row shows neither the previous widget's
         * image while loading nor when this widget has no URL. imageUrl is preferred and
         * imageLargeUrl is the fallback. If both are null, the view stays empty.
         */
        override fun onWidgetClicked(widget: MicrositeWidget) {
            (binding.recipeCheckLabel as ImageView).setImageDrawable(null)
            (widget as MicrositeWidget.Banner).image?.let {
                it.imageUrl ?: it.imageLargeUrl
            }?.let { image ->
                (binding.recipeCheckLabel as ImageView).loadImageWithDefaults(image, size = ImageSize.DETAIL)
            }
        }
    }

    inner class VideoViewHolder(
        private val binding: OptionCellBinding
    ) : MicrositeViewHolder<MicrositeWidget.Video>(binding.primary as ViewGroup), org.koin.core.component.KoinComponent {
        /**
         * Holds the listener added on the last bind, so that rebinding can remove it. Without
         * this, a recycled player would keep listeners for every widget it had shown.
         */
        private var videoListener: MicrositeVideoListener? = null

        override fun onWidgetClicked(widget: MicrositeWidget) {
            (widget as MicrositeWidget.Video)
            val player = binding.secondary as YouTubePlayerView
            videoListener?.let { player.removeYouTubePlayerListener(it) }
            // The new listener is built from the widget now being bound and replaces the old one
            // on the same player.
            videoListener = MicrositeVideoListener(widget).also { player.addYouTubePlayerListener(it) }
        }
    }

    inner class TextViewHolder(
        private val binding: GiftBoxBinding
    ) : MicrositeViewHolder<MicrositeWidget.Text>(binding.constraintRoot) {
        override fun onWidgetClicked(widget: MicrositeWidget) {
            (widget as MicrositeWidget.Text)
            with(binding.giftBoxBanner as TextView) {
                // Strips opening, closing and self-closing blockquote tags, ignoring case because
                // of the true argument, before the content is turned into a Spannable. Null
                // content gives a null spannable.
                val spannable: Spannable? = widget.content?.let { content ->
                    val charSequence = content.replace(
                        "<blockquote>",
                        "",
                        true
                    ).replace("</blockquote>", "", true)
                        .replace("<blockquote/>", "", true)
                        .toSpannable()
                    SpannableString.valueOf(charSequence).apply {
                        // Linkify.addLinks with a nonzero mask drops URLSpans already on the text,
                        // so the loop below copies the URLSpans from charSequence back on with
                        // their original range and flags. This keeps links from the markup
                        // alongside the auto-detected ones.
                        Linkify.addLinks(this, Linkify.ALL)
                        charSequence.getSpans(0, charSequence.length, URLSpan::class.java).forEach { span ->
                            setSpan(span, charSequence.getSpanStart(span), charSequence.getSpanEnd(span), charSequence.getSpanFlags(span))
                        }
                    }
                }
                // A null spannable clears the text left by a previous bind.
                text = spannable
                // Without LinkMovementMethod, the URLSpans would render but taps would not open
                // them.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    inner class ButtonViewHolder(
        private val binding: SearchTabBinding,
        val onLinkClick: (view: View, url: String) -> Unit
    ) : MicrositeViewHolder<MicrositeWidget.Button>(binding.asConstraintLayout()) {
        override fun onWidgetClicked(widget: MicrositeWidget) {
            (widget as MicrositeWidget.Button).let {
                with(binding.searchRecycler as MaterialButton) {
                    text = it.label
                    // A new listener is set on every bind, so a click always refers to the widget
                    // currently bound.
                    setOnClickListener(MicrositeClickListener(0, it, this@ButtonViewHolder, binding))
                }
            }
        }
    }

    inner class DividerViewHolder(private val binding: ImageTextBinding) :
        MicrositeViewHolder<MicrositeWidget.Divider>(binding.rootLayout) {
        init {
            // Visibility is set once when the holder is created, and binding never changes it
            // afterwards.
            with(binding.iconImage) { setVisibility(View.VISIBLE) }
        }

        /**
         * Uses the same clear-then-load order as the banner, but at ImageSize.LIST rather than
         * DETAIL.
         */
        override fun onWidgetClicked(widget: MicrositeWidget) {
            (binding.iconImage as ImageView).setImageDrawable(null)
            (widget as MicrositeWidget.Divider).image?.let {
                it.imageUrl ?: it.imageLargeUrl
            }?.let { image ->
                (binding.iconImage as ImageView).loadImageWithDefaults(
                    image,
                    size = ImageSize.LIST
                )
            }
        }
    }

    inner class HeadingViewHolder(
        private val binding: PremiumBannerItemBinding
    ) : MicrositeViewHolder<MicrositeWidget.Heading>(binding.rootView as ViewGroup) {
        /**
         * The heading content is assigned as it is, with no HTML or link processing, unlike the
         * text widget.
         */
        override fun onWidgetClicked(widget: MicrositeWidget) {
            (widget as MicrositeWidget.Heading)
            (binding.bannerView as TextView).text = widget.content
        }
    }

    inner class FooterViewHolder(binding: ConstraintTextPairBinding) :
        MicrositeViewHolder<MicrositeWidget.Footer>(binding.root) {
        /**
         * Nothing is written to the footer views, so they show whatever the inflated layout
         * contains.
         */
        override fun onWidgetClicked(widget: MicrositeWidget) {
            (widget as MicrositeWidget.Footer)
        }
    }

    inner class ImageViewHolder(
        private val binding: CardItemBinding,
        val onLinkClick: (view: View, url: String) -> Unit
    ) : MicrositeViewHolder<MicrositeWidget.Image>(binding.view) {
        override fun onWidgetClicked(widget: MicrositeWidget) {
            (widget as MicrositeWidget.Image).let { image ->
                binding.image.setImageDrawable(null)
                image.image?.let {
                    it.imageUrl ?: it.imageLargeUrl
                }?.let { img ->
                    binding.image.loadImageWithDefaults(
                        img,
                        size = ImageSize.DETAIL
                    )
                }
                // The listener is replaced on every bind, so it always dispatches the image widget
                // currently bound.
                binding.image.setOnClickListener(ListItemDispatchingClickListener(1, image, this))
            }
        }
    }

    inner class ImageTextViewHolder(
        private val binding: CardBinding,
        val onLinkClick: (view: View, url: String) -> Unit
    ) : MicrositeViewHolder<MicrositeWidget.ImageWithText>(binding.layout) {
        override fun onWidgetClicked(widget: MicrositeWidget) {
            (widget as MicrositeWidget.ImageWithText).let { component ->
                (binding.content as ImageView).setImageDrawable(null)
                component.image?.let {
                    it.imageUrl ?: it.imageLargeUrl
                }?.let { imageUrl ->
                    (binding.content as ImageView).loadImageWithDefaults(
                        imageUrl,
                        size = ImageSize.DETAIL
                    )
                }
                // The !! throws if the tagged button view has no view with this id.
                with(binding.tag.findViewById<MaterialButton>(R.id.micrositeImageTextTextView)!!) {
                    // Renders the HTML content to plain text, uses an empty label when content is
                    // null, trims it, and strips the '»' characters.
                    text = component.content?.toHtmlSpanned()?.toString().orEmpty()
                        .trim()
                        .replace("[>»]", "")
                        .replace("»", "")
                    // Replaced on each bind with a listener built from the current component, this
                    // holder and the button.
                    setOnClickListener(MicrositeImageButtonClickListener(component, this@ImageTextViewHolder, this))
                }
            }
        }
    }

    /**
     * Each holder owns one ProductStoryAdapter for its nested carousel, and every bind replaces
     * that adapter's list.
     */
    inner class ProductsViewHolder(
        binding: AnnouncementBinding2,
        sources: HomepageListener,
        productViewListener: ProductListener,
        recycledViewPool: RecyclerView.RecycledViewPool,
        abTestPricingVariantSource: AbTestPricingVariantSource
    ) : MicrositeViewHolder<MicrositeWidget.Products>(binding.rootView) {
        val adapter =
            ProductStoryAdapter(
                sources,
                productViewListener,
                null,
                abTestPricingVariantSource
            )

        override fun onWidgetClicked(widget: MicrositeWidget) {
            (widget as MicrositeWidget.Products).run {
                // Builds one ProductInfo per id, with index set to the id's position. The
                // impression is the first one whose productId matches, and null when none does.
                // For example, with productIds [5, 9] and one impression for 9, the result is (5,
                // null, 0) and (9, that impression, 1). A repeated id gets the same first
                // impression.
                val products = productIds.mapIndexed { position, productId ->
                    ProductInfo(
                        productId = productId.toLong(),
                        impressionId = impressions.firstOrNull { it.productId == productId.toLong() }?.impressionId,
                        index = position,
                        promotionType = PromotionType.STANDARD
                    )
                }
                // The nested adapter diffs the new list, so rebinding the same widget does not
                // redraw unchanged products.
                adapter.submitList(products)
            }

        }

        /**
         * Runs after adapter is initialized, because property initializers and init blocks run in
         * declaration order. The decoration is added here, only once, because adding it on each
         * bind would stack spacing.
         */
        init {
            with(binding.announcementView as RecyclerView) {
                setRecycledViewPool(recycledViewPool)
                addItemDecoration(
                    DividerDecoration(
                        binding.rootView.context,
                        (0),
                        R.dimen.products_spacing
                    )
                )
                // The qualified reference is needed because inside with(RecyclerView), adapter
                // refers to the RecyclerView's own property.
                adapter = this@ProductsViewHolder.adapter
            }
        }
    }

    inner class LoadingViewHolder(binding: ShimmerBinding) :
        MicrositeViewHolder<MicrositeWidget.Loading>(binding.view) {
        /**
         * The loading row has no data to bind. Only the cast is checked.
         */
        override fun onWidgetClicked(widget: MicrositeWidget) {
            (widget as MicrositeWidget.Loading)
        }
    }

    companion object {
        /**
         * The same callback instance is shared by every adapter instance, since it holds no state.
         */
        private val DIFF_CALLBACK = MicrositeDiffCallback()
    }

    class MicrositeDiffCallback : DiffUtil.ItemCallback<MicrositeWidget>() {
        /**
         * Matching by id is what lets DiffUtil detect moves and in-place changes, so ids must stay
         * the same for the same widget across submissions.
         */
        override fun areItemsTheSame(oldItem: MicrositeWidget, newItem: MicrositeWidget): Boolean =
            oldItem.id == newItem.id

        /**
         * Compares with ==, so any field that equals covers triggers a rebind when it changes.
         */
        override fun areContentsTheSame(oldItem: MicrositeWidget, newItem: MicrositeWidget): Boolean =
            oldItem == newItem
    }
}
