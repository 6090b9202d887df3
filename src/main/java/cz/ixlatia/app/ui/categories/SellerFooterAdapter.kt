/*
 * A ListAdapter whose diff treats two footer entries as the same item only when they are equal, so
 * a changed entry is removed and reinserted rather than rebound in place. Each bind reads the
 * entry's HTML text and image URL and ties the row's tap to that entry.
 */
package cz.ixlatia.app.ui.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.model.category.components.CatComponent

/**
 * The seller footer's entries, each an image with its text in the seller card layout; a tap hands
 * the entry to the listener.
 */
class SellerFooterAdapter(private val listener: SellerFooterListener) :
    ListAdapter<CatComponent.SellerFooter.Footer, SellerFooterAdapter.FooterViewHolder>(FooterDiff) {

    class FooterViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the inflated layout lacks the id, so the layout must carry
         * both sellerImage and sellerText.
         */
        val image: android.widget.ImageView = androidx.core.view.ViewCompat.requireViewById(view, R.id.sellerImage)
        val text: android.widget.TextView = androidx.core.view.ViewCompat.requireViewById(view, R.id.sellerText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_seller_header, parent, false))

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        val footer = getItem(position)
        // A null text sets the view's text to null, so a recycled row does not keep what it showed
        // before.
        holder.text.text = footer.text?.toHtmlSpanned()
        holder.image.loadImageWithDefaults(footer.imageUrl, size = ImageSize.LIST)
        // The click listener is replaced on each bind, so a recycled row reports the entry now at
        // its position.
        holder.itemView.setOnClickListener { listener.onSellerFooterClick(footer) }
    }

    private object FooterDiff : DiffUtil.ItemCallback<CatComponent.SellerFooter.Footer>() {
        /**
         * DiffUtil asks areContentsTheSame only for pairs that passed areItemsTheSame, so with
         * equality used for both, that second check is always true.
         */
        override fun areItemsTheSame(oldItem: CatComponent.SellerFooter.Footer, newItem: CatComponent.SellerFooter.Footer) = oldItem == newItem
        override fun areContentsTheSame(oldItem: CatComponent.SellerFooter.Footer, newItem: CatComponent.SellerFooter.Footer) = oldItem == newItem
    }
}
