/*
 * Shows buy-again products in a RecyclerView list, one row per BuyAgainItem, and turns taps into
 * calls on a BuyAgainListener, which owns all state changes; the adapter keeps nothing beyond the
 * submitted list. Each bind resets every view property and click listener from the item, so
 * recycled rows carry nothing over. Rows split on canOrder: orderable rows get a full-colour
 * image, count controls and a product click, while the others get a greyed image and a reason
 * message. When isLocked is true, stock never disables the add button.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.buyagain.BuyAgainItem
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.desaturate
import cz.ixlatia.common.context
import cz.ixlatia.common.getStringForHolder
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.saturate
import app.shoppinglist.product.PriceBinder
import viewbinding.ListItemBuyAgainBinding

class BuyAgainAdapter(
    private val listener: BuyAgainListener,
    private val isLocked: Boolean
) :
    ListAdapter<BuyAgainItem, BuyAgainAdapter.ProductViewHolder>(DIFF_CALLBACK) {

    init {
        // Ids come from item.id through getItemId, so ids must be unique in the list for stable-id
        // change animations to hold.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item.id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_buy_again, parent, false)
        return ProductViewHolder(ListItemBuyAgainBinding.bind(view))
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.checkbox.isChecked = item.isSelected
        holder.binding.txtProductName.text = item.name

        val image = holder.binding.imgProduct
        image.loadImageWithDefaults(item.image, size = ImageSize.LIST, context = holder.context)
        // Price views are bound only when a normal price exists; otherwise they are left
        // empty, so a recycled row does not keep the previous item's price.
        holder.binding.price.text = null
        holder.binding.priceOld.isVisible = false
        item.normalPriceExtended?.let { price ->
            holder.priceFormatter.value.bindPriceViews(
                normalPrice = price.price,
                salePrice = item.currentPriceExtended,
                item.saleType,
                item.variableWeight,
                item.amount,
                holder.context,
                holder.binding.price,
                holder.binding.priceOld
            )
        }
        holder.binding.txtPieceCount.text = item.amount.toString()

        // Example: an amount of 0 disables the remove button, and an amount of 1 enables it.
        val canBeRemoved = item.amount > 0

        holder.binding.btnRemovePiece.isEnabled = canBeRemoved

        // isInvisible keeps the controls' space so the row keeps its layout, while txtMessage
        // below uses isVisible and collapses when the item is orderable.
        holder.binding.checkbox.isInvisible = !item.canOrder
        holder.binding.btnRemovePiece.isInvisible = !item.canOrder
        holder.binding.btnAddPiece.isInvisible = !item.canOrder
        holder.binding.txtPieceCount.isInvisible = !item.canOrder
        holder.binding.txtMessage.isVisible = !item.canOrder
        // Reset to enabled first so a recycled row does not stay disabled. Example: with available
        // 3 and amount 3, 4 > 3 disables the button unless isLocked; with amount 2, 3 > 3 is false
        // and it stays enabled.
        holder.binding.btnAddPiece.isEnabled = true
        if (!isLocked && item.amount + 1 > item.available) {
            holder.binding.btnAddPiece.isEnabled = false
        }

        if (item.canOrder) {
            holder.binding.imgProduct.saturate()
            image.alpha = 1.0f
            holder.binding.root.setOnClickListener {
                listener.onProductClick(item.id)
            }
        } else {
            // The message is chosen in order: archived first, then the item's own
            // unavailabilityReason, otherwise the sold-out text.
            holder.binding.txtMessage.text = when {
                item.archived -> {
                    holder.getStringForHolder(R.string.shopping_lists_product_not_available_in_location_label)
                }
                item.unavailabilityReason != null -> item.unavailabilityReason
                else -> {
                    holder.getStringForHolder(R.string.buy_again_sold_out)
                }
            }
            holder.binding.imgProduct.desaturate()
            image.alpha = 0.4f
            holder.binding.root.setOnClickListener(OrderHistoryClickListener())
        }

        // Listeners capture this item's id and are replaced on each bind, so a recycled row
        // reports the id it currently shows.
        holder.binding.btnAddPiece.setOnClickListener { listener.onPieceCountChanged(1, item.id) }
        holder.binding.btnRemovePiece.setOnClickListener {
            listener.onPieceCountChanged(-1, item.id)
        }
        holder.binding.checkbox.setOnClickListener {
            listener.onProductRemoved(item.id)
        }
    }

    inner class ProductViewHolder(
        val binding: ListItemBuyAgainBinding,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Lazily wraps the PriceBinder object; value is read only when the item has a normal
         * price.
         */
        val priceFormatter = lazy { PriceBinder }
    }

    class BuyAgainDiffCallback : DiffUtil.ItemCallback<BuyAgainItem>() {
        override fun areItemsTheSame(oldItem: BuyAgainItem, newItem: BuyAgainItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BuyAgainItem, newItem: BuyAgainItem): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * Receives all user actions by product id: +1 or -1 count changes, row clicks and checkbox
     * taps.
     */
    interface BuyAgainListener {
        fun onProductClick(productId: Long)
        fun onPieceCountChanged(count: Int, productId: Long)
        fun onProductRemoved(productId: Long)
    }

    companion object {
        val DIFF_CALLBACK = BuyAgainDiffCallback()
    }
}
