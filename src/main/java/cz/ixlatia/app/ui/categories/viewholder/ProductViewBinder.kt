/*
 * Binds a product card, and an optional story card around it, to live product data. bind stores
 * the product, asks productSource for its LiveData and the pricing variant source for the AB test
 * variant, and observes both forever. onDetach, or the next bind, removes those observers. Each
 * successful product update reports quantity tracking to the listener, fills the story views when
 * the data carries a story, and binds the product view with the impression id attached.
 */
package cz.ixlatia.app.ui.categories.viewholder

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.hideView
import cz.ixlatia.common.loadImage
import cz.ixlatia.common.show
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.ds.components.product.ProductListener
import cz.ixlatia.ds.components.product.ProductView
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.homepage.ProductInfo
import app.homepage.AbTestPricingVariantSource
import app.homepage.HomepageListener
import app.homepage.ImpressionIdSource
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant
import product.data.ProductStoryVO
import product.data.ProductViewData
import storybinding.ProductStoryBinding
import tracking2.MonetizationInfo

class ProductViewBinder(
    val binding: ProductStoryBinding,
    private val productSource: HomepageListener,
    private val listener: ProductListener,
    private val impressionIdSource: ImpressionIdSource?,
    private val abTestPricingVariantSource: AbTestPricingVariantSource
) {
    var product: ProductInfo? = null
    private var productLiveData: LiveData<Resource<ProductViewData>>? = null
    /**
     * Latest successfully loaded data, re-created with the impression id looked up for its id; it
     * stays null until the first success.
     */
    var currentProduct: ProductViewData? = null
    private var pricingVariantLiveData: LiveData<PricingVariant>? = null

    init {
        binding.productView.productViewClickListener = listener
    }

    /**
     * Loading and error results, and successes without data, change nothing, so the card keeps
     * showing the last good data.
     */
    private val productObserver = Observer<Resource<ProductViewData>> { resource ->
        if (resource !is Resource.Success) {
            return@Observer
        }
        val data = resource.data ?: return@Observer
        val story = data.productStory
        val monetizationInfo =
            MonetizationInfo(data.impressionId, product?.index, story?.id)
        // The third argument tells the listener whether this product came with a story. The story
        // id also goes into the monetization info, or null when there is no story.
        listener.updateQuantity(data.id, monetizationInfo, story != null)

        if (story != null) {
            bindStory(story)
        }
        currentProduct = data.withImpressionId(impressionIdSource?.getImpressionId(data.id))
        binding.productView.bind(
            currentProduct!!,
            currentProduct!!.cartState,
            product?.index,
            null
        )
    }
    private val pricingObserver = Observer<PricingVariant> { variant ->
        binding.productView.setAbTestPricingVariant(variant)
    }

    /**
     * Fills the story card. Icon, header and background images show only when present, and the
     * text is rendered from HTML. Color.parseColor throws IllegalArgumentException for an
     * unrecognised string, so cardColor and textColor must both be valid colors.
     */
    fun bindStory(story: ProductStoryVO) {
        binding.storyIcon.loadStoryIcon(story.icon)

        story.headerImage.let { headerImageUrl ->
            binding.storyImage.loadStoryIcon(headerImageUrl)
            // Without a header image the text gets more room: 9 lines instead of 6.
            binding.storyText.maxLines =
                if (headerImageUrl == null) STORY_MAX_LINES_LARGE else STORY_MAX_LINES_SMALL
        }

        story.backgroundImage.let { backgroundImageUrl ->
            binding.storyBackgroundImage.loadStoryIcon(backgroundImageUrl)
            // With a background image the card color is drawn at 0.7 alpha over it; with no image
            // the card stays fully opaque.
            binding.storyBackground.alpha =
                if (backgroundImageUrl == null) STORY_ALPHA_OPAQUE else STORY_ALPHA_TRANSPARENT
        }

        binding.storyBackground.setBackgroundColor(Color.parseColor(story.cardColor))
        Color.parseColor(story.textColor).also { color ->
            binding.storyTitle.setTextColor(color)
            binding.storyText.setTextColor(color)
        }

        binding.storyTitle.text = story.title
        binding.storyText.text = story.text.toHtmlSpanned()

        val container = binding.storyContainer
        binding.storyButton.apply {
            val link = story.button?.link
            // The button appears only when it has a link. Its text falls back to the default
            // explore string, and tapping it opens the link with an ACTION_VIEW intent.
            if (story.button != null && link != null) {
                show()
                text = story.button.text ?: binding.root.context.getString(R.string.button_explore)
                setOnClickListener {
                    it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }
                container.setOnClickListener(CategoryClickListener())
            } else {
                // With no usable button, a tap anywhere on the story container acts as a tap on
                // the product view itself.
                hideView()
                container.setOnClickListener {
                    binding.productView.performClick()
                }
            }
        }
    }


    /**
     * Both old subscriptions are dropped before new ones start, so one binder never listens to two
     * products at once. Because observeForever ignores lifecycles, onDetach must be called to stop
     * observing.
     */
    fun bind(product: ProductInfo) {
        productLiveData?.removeObserver(productObserver)
        productLiveData = null
        pricingVariantLiveData?.removeObserver(pricingObserver)
        pricingVariantLiveData = null
        this.product = product
        if (product != null) {
            productLiveData?.removeObserver(productObserver)
            productLiveData = productSource.loadProduct(product)
            productLiveData?.observeForever(productObserver)
        }
        if (this.product != null) {
            pricingVariantLiveData?.removeObserver(pricingObserver)
            pricingVariantLiveData = abTestPricingVariantSource.getPricingVariant()
            pricingVariantLiveData?.observeForever(pricingObserver)
        }
    }

    fun onDetach() {
        productLiveData?.removeObserver(productObserver)
        productLiveData = null
        pricingVariantLiveData?.removeObserver(pricingObserver)
        pricingVariantLiveData = null
    }

    // Shows the image view only when there is an image to load into it
    private fun AppCompatImageView.loadStoryIcon(iconUrl: String?) = apply {
        isVisible = iconUrl != null
        iconUrl?.let { loadImage(this, it, ImageSize.ICON) }
    }

    private companion object {
        const val STORY_ALPHA_OPAQUE = 1f
        const val STORY_ALPHA_TRANSPARENT = 0.7f
        const val STORY_MAX_LINES_LARGE = 9
        const val STORY_MAX_LINES_SMALL = 6
    }
}
