/*
 * Shows product images as full-width rows, loading each image's regular URL or, if that is null,
 * its large URL. Taps are forwarded, with the tapped image, to the ProductScreen given as
 * listener. Diffing and stable ids both come from the Image value itself: equality decides
 * identity, while hashCode decides content and item ids.
 */
package cz.ixlatia.app.ui.product.adapters.tabs.productInfo

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.animation.core.h_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.sezamo.app.R
import cz.ixlatia.app.ui.common.ItemClickListener
import cz.ixlatia.app.ui.product.ProductScreen
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.domain.model.Image
import app.ui.binding4.TextualContentBinding

class ProductImageAdapter (
    onImageClickListener: ProductScreen
) : ListAdapter<Image, ProductImageAdapter.ImageViewHolder>(DIFF_CALLBACK) {
    /**
     * The constructor argument has to be an ItemClickListener<Image>, since it is assigned here
     * without a cast.
     */
    val imageClickListener: ItemClickListener<Image> = onImageClickListener
    var crossfade = false

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_detail_image, parent, false)
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.image)
            )
        return ImageViewHolder(TextualContentBinding(3, image, view as ConstraintLayout))
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = getItem(position)

        val imageView = holder.binding.view as AppCompatImageView

        // Set on every bind so the listener captures the item now at this position, not one left
        // over from a recycled holder.
        imageView.setOnClickListener { imageClickListener.onItemClick(it, item) }

        // imageUrl takes precedence, and imageLargeUrl is used only when imageUrl is null.
        imageView.loadImageWithDefaults(
            item.imageUrl ?: item.imageLargeUrl,
            size = ImageSize.DETAIL,
        )

        h_2.i("product-${holder.bindingAdapterPosition}-image")
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // Ids are derived from the image value, matching how the diff callback compares items.
        return item.hashCode().toLong()
    }

    companion object {
        val DIFF_CALLBACK = ImageDiffCallback()
    }

    class ImageDiffCallback : DiffUtil.ItemCallback<Image>() {
        override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean = oldItem.hashCode() == newItem.hashCode()
    }

    class ImageViewHolder(val binding: TextualContentBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The width is forced to match the parent whatever the layout declares, and the params
            // are assigned back so that the change is applied.
            val params = binding.root.layoutParams

            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.root.layoutParams = params
        }
    }
}
