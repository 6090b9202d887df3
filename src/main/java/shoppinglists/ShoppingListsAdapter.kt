/*
 * Turns a list of ShoppingListItem values into RecyclerView rows: one create-new card and one card
 * per list preview. getItemViewType uses layout resource ids as view types, and onCreateViewHolder
 * matches on those same ids to inflate the right binding. onBindViewHolder fills text, visibility
 * and click handlers at once. The product thumbnails are loaded only while a row is attached:
 * onViewAttachedToWindow asks ProductImageSource for one LiveData per product id and observes it
 * forever, and onViewDetachedFromWindow removes those observers. Clicks are passed to the
 * FavoriteEventHandler.
 */
package shoppinglists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.sezamo.app.R

import cz.ixlatia.app.ui.favorite.FavoriteEventHandler
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.context
import cz.ixlatia.common.loadImage
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.show
import cz.ixlatia.domain.common.Response

import kotlin.collections.getOrNull

import app.ui.binding4.CardItemBinding
import app.ui.binding4.ShoppingListItemBinding

/**
 * The static diffCallback lets ListAdapter diff submitted lists with ShoppingListItem.isSameItem
 * and equality.
 */
internal class ShoppingListsAdapter(
    private val listener: FavoriteEventHandler,
    private val source: ProductImageSource
) : ListAdapter<ShoppingListItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Supplies a LiveData response per product id, observed by ItemViewHolder for one thumbnail
     * slot.
     */
    interface ProductImageSource {
        fun loadProductImage(productId: Long): LiveData<Response<String>>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.list_item_shopping_list_component_create_new -> CreateNewViewHolder(
                CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            R.layout.list_item_shopping_list_component -> ItemViewHolder(
                ShoppingListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw IllegalStateException("Not implemented, cannot create view holder for view type $viewType")
        }
    }

    /**
     * The returned layout id must match a branch in onCreateViewHolder, or creation throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ShoppingListItem.CreateNewItem -> R.layout.list_item_shopping_list_component_create_new
            is ShoppingListItem.PreviewItem -> R.layout.list_item_shopping_list_component
            else -> throw IllegalStateException("Not implemented, cannot deduce view type for position $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ShoppingListItem.CreateNewItem -> (holder as CreateNewViewHolder).binding.root.setOnClickListener {
                listener.onCreateNewShoppingListRequest()
            }
            is ShoppingListItem.PreviewItem -> (holder as ItemViewHolder).run {
                // Stored so the attach hook can later read this preview's product ids.
                this.item = item
                binding.run {
                    val preview = item.preview
                    txtTitle.text = preview.name

                    card.setOnClickListener {
                        listener.onShoppingListInUseRequest(
                            preview
                        )
                    }

                    // A null count falls back to 0. For example, 4 shows "+4", while null or 0
                    // shows an empty string.
                    txtRemainingNumberOfProducts.text = if ((preview.remainingNumberOfProducts
                            ?: DEFAULT_VALUE) > DEFAULT_VALUE
                    ) {
                        "+${preview.remainingNumberOfProducts}"
                    } else {
                        ""
                    }

                    descriptionText.text = preview.description

                    // The icon is hidden when the preview has no descriptionIcon; otherwise it is
                    // loaded at icon size.
                    descriptionIcon.apply {
                        visibility = if (preview.descriptionIcon != null) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        val descriptionIcon = preview.descriptionIcon
                        if (descriptionIcon != null) {
                            show()
                            loadImage(
                                this,
                                descriptionIcon,
                                ImageSize.ICON
                            )
                        }
                    }

                    // One slot is shown per available id. For example, two ids show the first and
                    // second images and hide the third.
                    imgProductFirst.visibility =
                        if (preview.firstThreeProductsIds.isNotEmpty()) View.VISIBLE else View.GONE
                    imgProductSecond.visibility =
                        if (preview.firstThreeProductsIds.size > 1) View.VISIBLE else View.GONE
                    imgProductThird.visibility =
                        if (preview.firstThreeProductsIds.size > 2) View.VISIBLE else View.GONE

                    descriptionWrapper.visibility =
                        if (!preview.description.isNullOrEmpty()) View.VISIBLE else View.GONE

                    // numberOfProducts null or 0 shows the empty image and hides the image
                    // wrapper; 5 does the reverse.
                    imgEmpty.visibility = if ((preview.numberOfProducts
                            ?: DEFAULT_VALUE) == DEFAULT_VALUE
                    ) View.VISIBLE else View.GONE
                    imagesWrapper.visibility =
                        if ((preview.numberOfProducts ?: DEFAULT_VALUE) > DEFAULT_VALUE) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * The removal before each reassignment keeps an observer from being registered twice on one
     * LiveData when a holder attaches again.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? ItemViewHolder)?.run {
            firstItemData?.removeObserver(firstObserver)
            // Reads the ids from the item set in onBindViewHolder; a missing id leaves that slot's
            // LiveData as it was.
            item?.preview?.firstThreeProductsIds?.getOrNull(0)?.toLong()
                ?.let { firstItemData = source.loadProductImage(it) }
            // observeForever has no lifecycle owner, so the detach hook is the only place these
            // observers are removed.
            firstItemData?.observeForever(firstObserver)

            secondItemData?.removeObserver(secondObserver)
            item?.preview?.firstThreeProductsIds?.getOrNull(1)?.toLong()
                ?.let { secondItemData = source.loadProductImage(it) }
            secondItemData?.observeForever(secondObserver)

            thirdItemData?.removeObserver(thirdObserver)
            item?.preview?.firstThreeProductsIds?.getOrNull(2)?.toLong()
                ?.let { thirdItemData = source.loadProductImage(it) }
            thirdItemData?.observeForever(thirdObserver)
        }
    }

    /**
     * Drops every thumbnail subscription so a detached or recycled row no longer receives image
     * updates; the null fields let the next attach start fresh.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? ItemViewHolder)?.run {
            firstItemData?.removeObserver(firstObserver)
            firstItemData = null
            secondItemData?.removeObserver(secondObserver)
            secondItemData = null
            thirdItemData?.removeObserver(thirdObserver)
            thirdItemData = null
        }
    }

    inner class CreateNewViewHolder(val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds, for each of the three thumbnail slots, the LiveData currently observed and a fixed
     * observer instance.
     */
    inner class ItemViewHolder(val binding: ShoppingListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var item: ShoppingListItem.PreviewItem? = null
        var firstItemData: LiveData<Response<String>>? = null
        /**
         * Each observer is a val so the same instance passed to observeForever can later be
         * removed; indices 1 to 3 select the slot.
         */
        val firstObserver = Observer<Response<String>> { loadImage(it, 1) }
        var secondItemData: LiveData<Response<String>>? = null
        val secondObserver = Observer<Response<String>> { loadImage(it, 2) }
        var thirdItemData: LiveData<Response<String>>? = null
        val thirdObserver = Observer<Response<String>> { loadImage(it, 3) }

        /**
         * Maps productIndex 1, 2 or 3 to its ImageView and loads response.peek() into it at icon
         * size; any other index throws.
         */
        private fun loadImage(response: Response<String>, productIndex: Int) = with(binding) {
            when (productIndex) {
                1 -> imgProductFirst
                2 -> imgProductSecond
                3 -> imgProductThird
                else -> throw NoWhenBranchMatchedException()
            }.run {
                loadImageWithDefaults(
                    response.peek(),
                    size = ImageSize.ICON,
                    context = this@ItemViewHolder.context
                )
            }
        }
    }

    companion object {
        private val diffCallback = ShoppingListDiffCallback()
        /**
         * Used as the fallback when a nullable product count is null.
         */
        private const val DEFAULT_VALUE = 0
    }

    class ShoppingListDiffCallback : DiffUtil.ItemCallback<ShoppingListItem>() {
        override fun areItemsTheSame(oldItem: ShoppingListItem, newItem: ShoppingListItem) =
            oldItem.isSameItem(newItem)

        /**
         * Uses data-class equality for previews, so any change in the preview rebinds the row;
         * CreateNewItem is an object and always equals itself.
         */
        override fun areContentsTheSame(oldItem: ShoppingListItem, newItem: ShoppingListItem) =
            oldItem == newItem
    }
}
