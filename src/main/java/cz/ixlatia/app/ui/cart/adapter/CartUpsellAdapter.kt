/*
 * Shows a list of upsell products in the cart, one card per item, and builds each card's view
 * holder by hand from the inflated layout. The shared callback matches rows by product id and
 * redraws a row when the whole model differs. The holder's pending flag is set on attach and
 * cleared on detach. When an item is bound while its holder is attached, the holder starts
 * observing that product, so binding and the window lifecycle together decide when observation
 * runs.
 */
package cz.ixlatia.app.ui.cart.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.animation.core.h_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.app.ui.cart.CartItemListener
import cz.ixlatia.app.ui.components.NotClickableRecyclerView
import cz.ixlatia.ds.components.pricetext.PriceTextView
import app.cart.items.UpsellModel
import viewbinding.ListItemUpsellProductBinding
import androidx.viewbinding.ViewBindings

class CartUpsellAdapter(
    private val productSource: UpsellProvider,
    private val listener: CartItemListener,
    private val placement: Int
) :
    ListAdapter<UpsellModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated without attaching to the parent, as RecyclerView adds the item view itself.
        val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.list_item_upsell_product, parent, false)
        // Looks up every child view of the item layout; the id of the first missing one is reported.
        var missingId = R.id.back
        val back = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.back)
        if (back != null) {
            missingId = R.id.badges
            val badges = ViewBindings.findChildViewById<NotClickableRecyclerView>(view, R.id.badges)
            if (badges != null) {
                missingId = R.id.front
                val front = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.front)
                if (front != null) {
                    missingId = R.id.pieceCount
                    val pieceCount = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.pieceCount)
                    if (pieceCount != null) {
                        missingId = R.id.shimmer
                        val shimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(view, R.id.shimmer)
                        if (shimmer != null) {
                            missingId = R.id.upsellCartButtonsContainer
                            val cartButtonsContainer =
                                ViewBindings.findChildViewById<FrameLayout>(view, R.id.upsellCartButtonsContainer)
                            if (cartButtonsContainer != null) {
                                // The item layout's root must be a MaterialCardView, or this cast
                                // throws ClassCastException.
                                val root = view as MaterialCardView
                                missingId = R.id.upsellProductImage
                                val productImage =
                                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.upsellProductImage)
                                if (productImage != null) {
                                    missingId = R.id.upsellProductPrice
                                    val productPrice =
                                        ViewBindings.findChildViewById<PriceTextView>(view, R.id.upsellProductPrice)
                                    if (productPrice != null) {
                                        missingId = R.id.upsellProductPriceUnit
                                        val productPriceUnit =
                                            ViewBindings.findChildViewById<PriceTextView>(view, R.id.upsellProductPriceUnit)
                                        if (productPriceUnit != null) {
                                            // Reached only when all ten views resolved, so the
                                            // binding never holds a missing view.
                                            val binding = ListItemUpsellProductBinding(
                                                root, back, badges, front, pieceCount, shimmer,
                                                cartButtonsContainer, productImage, productPrice, productPriceUnit
                                            )
                                            // Each holder gets the same source, listener and
                                            // placement the adapter was built with.
                                            return UpsellProductViewHolder(binding, productSource, listener, placement)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that failed, because each id is assigned just
        // before its lookup; for example, if front is absent the message names R.id.front.
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    /**
     * Rebinding a recycled or attached holder replaces itemData first, so any observation started
     * below uses the new product id.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as UpsellProductViewHolder
        val item = getItem(position)
        holder.itemData = item
        // pending is true only between attach and detach, so an item bound before its view is
        // attached is not observed here and relies on the attach callback.
        if (holder.pending.get()) {
            val itemId = holder.itemData?.productId
            // Items without a product id are bound but never observed.
            if (itemId != null) {
                holder.observeProduct(itemId)
            }
        }

        val cartHandler = holder.insertCartHolder
        val manageHandler = holder.addRemoveCartHolder
        // Placement 2 skips the per-product tag strings.
        if (holder.placement == 2) {
            cartHandler.sceneRoot.findViewById<View>(R.id.prodAddToCart)
            manageHandler.sceneRoot.findViewById<View>(R.id.prodAddToCart)
        } else {
            cartHandler.sceneRoot.findViewById<View>(R.id.prodAddToCart)
            h_2.i("upsell-product-${holder.productId()}-add")

            manageHandler.sceneRoot.findViewById<View>(R.id.prodRemoveFromCart)
            h_2.i("upsell-product-${holder.productId()}-remove")

            manageHandler.sceneRoot.findViewById<View>(R.id.prodAddToCart)
            h_2.i("upsell-product-${holder.productId()}-add")

            h_2.i("upsell-product-${holder.productId()}-container")
        }
    }

    /**
     * compareAndSet only flips the flag when it is false, so a repeated attach leaves it true;
     * onBindItem still runs on every attach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder as UpsellProductViewHolder
        holder.pending.compareAndSet(false, true)
        holder.onBindItem()
    }

    /**
     * Clears pending before onRecycleItem, so a bind arriving after detach will not start
     * observation.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as UpsellProductViewHolder
        holder.pending.compareAndSet(true, false)
        holder.onRecycleItem()
    }

    class DiffCallback : DiffUtil.ItemCallback<UpsellModel>() {
        /**
         * Rows with the same productId are treated as the same item, so a change in other fields
         * gives a change animation rather than a remove and insert.
         */
        override fun areItemsTheSame(oldItem: UpsellModel, newItem: UpsellModel): Boolean {
            return oldItem.productId == newItem.productId
        }

        // Contents are compared by full equality.
        override fun areContentsTheSame(oldItem: UpsellModel, newItem: UpsellModel): Boolean =
            oldItem == newItem
    }

    companion object {
        /**
         * A single callback instance is shared by every adapter of this class.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<UpsellModel> =
            DiffCallback()
    }
}
