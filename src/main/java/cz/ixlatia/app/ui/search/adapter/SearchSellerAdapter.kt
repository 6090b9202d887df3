/*
 * Shows pharma footer links as rows of HTML-formatted text with an image, and reports taps on the
 * image container to a SellerClickListener. BaseListAdapter drives binding through
 * BindableViewHolder.bind, while this adapter creates the holders and compares contents by
 * equality. SellerViewHolder is an inner class, so each bind can reach the adapter's
 * clickListener.
 */
package cz.ixlatia.app.ui.search.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.context
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.framework.base.BaseListAdapter
import cz.ixlatia.framework.base.BaseListAdapter.BindableViewHolder
import app.ui.binding4.FooterItemBinding
import search.items.SearchListItem

class SearchSellerAdapter(
    val clickListener: SellerClickListener
) : BaseListAdapter<SearchListItem.PharmaFooterItem.PharmaFooterLink, SearchSellerAdapter.SellerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellerViewHolder {
        val binding = FooterItemBinding.inflate(LayoutInflater.from(parent.context), parent as RecyclerView)
        return SellerViewHolder(binding)
    }

    override fun areContentsSame(
        oldItem: SearchListItem.PharmaFooterItem.PharmaFooterLink,
        newItem: SearchListItem.PharmaFooterItem.PharmaFooterLink
    ): Boolean {
        return oldItem == newItem
    }

    inner class SellerViewHolder(
        private val binding: FooterItemBinding
    ) : BindableViewHolder<SearchListItem.PharmaFooterItem.PharmaFooterLink>(binding.root) {

        override fun bind(
            item: SearchListItem.PharmaFooterItem.PharmaFooterLink,
            position: Int,
            state: Parcelable?
        ) {
            // A null text leaves the label empty; any other text is parsed as HTML before it is
            // shown.
            binding.text.text = item.text?.toHtmlSpanned()
            (binding.image as ImageView).loadImageWithDefaults(
                item.imageUrl,
                size = ImageSize.DETAIL,
                context = context
            )
            // The click goes on the image container and is replaced on every bind, so a recycled
            // row reports the item it currently shows.
            binding.imageContainer.setOnClickListener {
                clickListener.onSellerClick(item)
            }
        }
    }

    interface SellerClickListener {
        fun onSellerClick(item: SearchListItem.PharmaFooterItem.PharmaFooterLink)
    }
}
