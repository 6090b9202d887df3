package app.homepage

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import databinding.ListItemProductStoryBinding
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.getStringForHolder
import cz.ixlatia.common.hideView
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.common.show
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.ds.components.product.ProductListener
import logging.Logger
import product.data.ProductStoryVO
import product.data.ProductViewData
import tracking2.MonetizationInfo
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

/**
 * Shows a product next to an optional story card. Products only reach the view through
 * productObserver, which needs productInfo set first for the display order.
 */
class ProductStoryViewHolder(
    val binding: ListItemProductStoryBinding,
    val productSource: HomepageListener,
    val listener: ProductListener,
    val discountSource: ImpressionIdSource?,
    val abTestPricingVariantSource: AbTestPricingVariantSource,
    val listId: Long?,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        const val DEFAULT_INDEX = 0

        // Shows the image view only when there is an image to load into it.
        fun bindImage(view: AppCompatImageView, url: String?, size: ImageSize) {
            // A null url hides the view, so a reused holder does not keep showing an earlier image
            // in it.
            view.isVisible = url != null
            when {
                url != null -> {
                    cz.ixlatia.common.loadImage(view, url, size)
                }
            }
        }
    }

    var productInfo: ProductInfo? = null
    var product: ProductViewData? = null
    var productLiveData: LiveData<Resource<ProductViewData>>? = null
    var pricingVariantLiveData: LiveData<PricingVariant>? = null

    val productObserver = object : Observer<Resource<ProductViewData>> {
        override fun onChanged(productRes: Resource<ProductViewData>) {
            // Only successfully loaded products are displayed.
            if (productRes is Resource.Success) {
                // A Success with null data is ignored, so the view keeps whatever it last showed.
                val data = productRes.data ?: return
                val productId = data.id
                // The impression id is looked up only when discountSource is set.
                product = data.withImpressionId(discountSource?.getImpressionId(productId))
                Logger.log("Product: $productId not displayed - log")
                val storyId = data.productStory?.id
                // The tracking info uses the impression id from the copy built above, or the
                // received one when no source supplies one. The quantity is marked as loading
                // only when the product has a story.
                listener.updateQuantity(
                    productId,
                    MonetizationInfo(
                        impressionID = product?.impressionId ?: data.impressionId,
                        position = productInfo?.index,
                        storyId = storyId,
                    ),
                    storyId != null
                )
                // The local copy is needed because product is a mutable property, which Kotlin
                // cannot smart-cast.
                val current = product ?: return
                // If hasStory is true but story is null, neither branch runs and the story views
                // stay as they were.
                if (current.isProductStory) {
                    current.productStory?.let { story -> showStory(story) }
                } else {
                    hideStory()
                }
                binding.productView.bind(current, current.cartState, productInfo?.index, listId)
            }
        }
    }

    val pricingObserver = object : Observer<PricingVariant> {
        override fun onChanged(pricingVariant: PricingVariant) {
            binding.productView.setAbTestPricingVariant(pricingVariant)
        }
    }

    init {
        binding.productView.productViewClickListener = listener
    }

    private fun hideStory() {
        with(binding) {
            // The guideline at 100% leaves no room for the story side. showStory moves it back to
            // 50%.
            contentGuideline.setGuidelinePercent(1f)
            val white = root.context.getColor(R.color.white)
            storyBackgroundWrapper.setCardBackgroundColor(white)
            storyBackgroundWrapper.hideView()
            storyWrapper.hideView()
        }
    }

    private fun showStory(story: ProductStoryVO) {
        with(binding) {
            contentGuideline.setGuidelinePercent(0.5f)
            bindImage(storyIcon, story.icon, ImageSize.ICON)
            bindImage(storyImage, story.headerImage, ImageSize.ICON)
            // When a header image is also shown, the text gets 6 lines instead of 9.
            when (story.headerImage) {
                null -> storyText.maxLines = 9
                else -> storyText.maxLines = 6
            }
            val backgroundImage = story.backgroundImage
            bindImage(storyBackgroundImage, backgroundImage, ImageSize.DETAIL)
            // Without a background image the overlay is fully opaque. With one, 30% of the image
            // shows through.
            when (backgroundImage) {
                null -> storyBackground.alpha = 1f
                else -> storyBackground.alpha = 0.7f
            }
            // Color.parseColor throws IllegalArgumentException on an unparseable string, so
            // cardColor and textColor must be valid color strings such as "#RRGGBB".
            storyBackground.setBackgroundColor(Color.parseColor(story.cardColor))
            storyBackgroundWrapper.show()
            val textColor = story.textColor.let {
                Color.parseColor(it)
            }
            storyTitle.setTextColor(textColor)
            storyText.setTextColor(Color.parseColor(story.textColor))
            storyTitle.text = story.title
            storyText.text = story.text.toHtmlSpanned()
            storyWrapper.show()
            val buttonVO = story.button
            val linkUrl = buttonVO?.link
            // The button is shown only when both the button and its link exist. Otherwise the
            // story card takes no clicks.
            if (buttonVO != null && linkUrl != null) {
                storyButton.show()
                storyButton.text = buttonVO.text
                    ?: this@ProductStoryViewHolder.getStringForHolder(R.string.button_explore)
                // The product listener opens the text it is given as a deep link.
                storyButton.setOnClickListener { listener.showMessage(linkUrl) }
                storyWrapper.setOnClickListener(StoryClickListener())
            } else {
                storyButton.hideView()
                storyWrapper.setOnClickListener(null)
            }
        }
    }

    /**
     * A tap anywhere on the story card acts as a tap on its button.
     */
    inner class StoryClickListener : android.view.View.OnClickListener {
        override fun onClick(view: android.view.View) {
            binding.storyButton.performClick()
        }
    }

    /**
     * Called once the holder's observers are dropped; the product it showed is let go until the
     * next attach loads it again.
     */
    fun onDetached() {
        product = null
    }
}
