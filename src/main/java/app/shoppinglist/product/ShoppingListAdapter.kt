/*
 * Shows shopping list products in a RecyclerView, using one row layout per product. Binding wires
 * the row's buttons to the listener and shows the amount. Attaching a row to the window looks up
 * that product's state LiveData through the state provider and observes it, and detaching stops
 * the observing. Binding must set selectedList before the row is attached, because attachment
 * reads the product id from it. List updates are diffed with DiffCallback, and stable item ids are
 * product ids.
 */
package app.shoppinglist.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.shoppinglist.model.ShoppingListProductVo
import app.ui.binding4.ShoppingListProductBinding
import com.sezamo.app.R
import cz.ixlatia.app.ui.shoppinglists.ListItem
import cz.ixlatia.domain.common.Response
import product.data.ProductQuantityData

class ShoppingListAdapter(
    private val listener: ShoppingListListener,
    private val source: ProductStateProvider,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = DiffCallback()
    }

    init {
        // Stable ids need getItemId to return a value that is unique per row, and here that is the
        // product id, so the same product keeps its id across list updates.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return when (item) {
            is ListItem.Product -> item.productId
        }
    }

    /**
     * The row layout resource also serves as the view type, which onCreateViewHolder matches
     * against.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ListItem.Product -> R.layout.list_item_shopping_list_product
        }
    }

    interface ProductStateProvider {
        fun getProductState(productId: Long): LiveData<Response<ShoppingListProductVo?>>
    }

    interface ShoppingListListener {
        fun onProductClicked(product: ProductQuantityData)
        fun onQuantityChanged(productId: Long, newQuantity: Long?)
        fun onRemoveProduct(productId: Long)
        fun onPieceCountChanged(newPieces: Int, productId: Long)
        fun onProductAction(item: ListItem.Product, productId: Long)
        fun onAddToCart(productId: Long)
        fun onFindSimilar(productId: Long)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = getItem(position)
        when (listItem) {
            is ListItem.Product -> {
                val productViewHolder = holder as ShoppingListProductViewHolder
                // Stored because onViewAttachedToWindow reads the product id from it to choose
                // which state to observe.
                productViewHolder.selectedList = listItem
                with(productViewHolder.binding) {
                    // The add button puts the row's amount into the cart.
                    btnAddToCart.setOnClickListener { _ ->
                        productViewHolder.listener.onPieceCountChanged(listItem.amount, listItem.productId)
                    }
                    btnShowTooltip.setOnClickListener { _ ->
                        productViewHolder.handleActionVisibility(
                            productViewHolder.currentProduct,
                            productViewHolder.selectedList
                        )
                    }
                    // Similar products are the product's main category.
                    btnFindSimilar.setOnClickListener { _ ->
                        productViewHolder.currentProduct?.let {
                            productViewHolder.listener.onAddToCart(it.mainCategoryId)
                        }
                    }
                    // INVISIBLE rather than GONE keeps the icon's space in the row when the
                    // product has no actions.
                    imgProductActions.visibility =
                        if (listItem.actions.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    imgProductActions.setOnClickListener { _ ->
                        productViewHolder.handleActionButtonVisibility(productViewHolder.currentProduct, listItem)
                    }
                    // The minus button is disabled at amount 0 below.
                    btnRemovePiece.setOnClickListener { _ ->
                        productViewHolder.listener.onRemoveProduct(listItem.productId)
                    }
                    btnAddPiece.setOnClickListener { _ ->
                        productViewHolder.listener.onFindSimilar(listItem.productId)
                    }
                    // A holder gets its LiveData only when attached and loses it when detached, so
                    // a holder bound while unattached shows the shimmer placeholder instead of the
                    // product content.
                    shoppingListProduct.isVisible = productViewHolder.responseLiveData != null
                    shimmerFrame.isVisible = productViewHolder.responseLiveData == null
                    txtPieceCount.text = listItem.amount.toString()
                    btnRemovePiece.isEnabled = listItem.amount > 0
                    // Tapping the count opens a numeric dialog prefilled with the current amount
                    // and reports the entered value through onPieceCountChanged.
                    txtPieceCount.setOnClickListener {
                        it.context.showNumericValueDialog(
                            title = it.context.getString(R.string.pieces_title),
                            defaultValue = listItem.amount
                        ) { newValue ->
                            productViewHolder.listener.onPieceCountChanged(
                                newValue,
                                listItem.productId
                            )
                        }
                    }
                }
                // Buttons are refreshed only once the holder already has its product, so
                // updateButtons is not called before that.
                if (productViewHolder.currentProduct != null) {
                    productViewHolder.updateButtons(productViewHolder.currentProduct!!, listItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.list_item_shopping_list_product -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_shopping_list_product, parent, false)
                val binding = ShoppingListProductBinding.bind(itemView)
                return ShoppingListProductViewHolder(binding, listener = listener, source = source)
            }
        }

        // Reached for any view type other than the product row layout.
        error("Cannot create view holder, unsupported view type")
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ShoppingListProductViewHolder -> {
                // The previous observer is removed first, so a holder rebound to another product
                // never observes two LiveData at once.
                holder.responseLiveData?.removeObserver(holder.responseObserver)
                holder.responseLiveData = null
                // With no selected list item the LiveData stays null and nothing is observed.
                holder.selectedList?.run {
                    holder.responseLiveData = holder.source.getProductState(productId)
                }
                // observeForever ignores lifecycles, so the observer stays registered until
                // onViewDetachedFromWindow removes it.
                holder.responseLiveData?.observeForever(holder.responseObserver)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ShoppingListProductViewHolder -> {
                holder.responseLiveData?.removeObserver(holder.responseObserver)
                // Clearing the reference also makes the next bind show the shimmer until the
                // holder is attached again.
                holder.responseLiveData = null
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Identity comes from isSameItem and content from ==, so rows that are the same item but
         * not equal are rebound in place.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) =
            oldItem.isSameItem(newItem)

        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) =
            oldItem == newItem
    }
}
