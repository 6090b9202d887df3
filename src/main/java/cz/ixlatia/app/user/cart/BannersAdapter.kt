/*
 * Shows cart banners through ListAdapter, which diffs each submitted list with DIFF_CALLBACK. Each
 * row is a CartItemViewHolder that shares the adapter's single listener.
 */
package cz.ixlatia.app.user.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.checkout.model.CartBanner
import com.sezamo.app.R
import cz.ixlatia.app.ui.cart.adapter.CartAdapter

/**
 * Lists the cart's banners, one row each; a tapped row opens its link or acts on its type.
 */
class BannersAdapter(private val listener: CartAdapter.CartListener) :
    ListAdapter<CartBanner, CartItemViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_cart_banner, parent, false)
        // The layout's root must be a TextView, or this cast fails.
        return CartItemViewHolder(view as TextView, listener)
    }

    override fun onBindViewHolder(holder: CartItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CartBanner>() {
            // Banners are matched by type, so two banners of the same type in one list count as
            // the same row.
            override fun areItemsTheSame(oldItem: CartBanner, newItem: CartBanner) = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: CartBanner, newItem: CartBanner) = oldItem == newItem
        }
    }
}
