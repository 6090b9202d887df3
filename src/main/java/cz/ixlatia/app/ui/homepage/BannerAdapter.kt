/*
 * Renders HomepageBanner items as cards with headline, description and image, and routes a tap on
 * a card to the listener's showText with that banner's appUrl. Rows are created as
 * BannerViewHolder in onCreateViewHolder and filled in onBindViewHolder, and list changes come
 * from submitting new lists to the ListAdapter.
 */
package cz.ixlatia.app.ui.homepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.common.ImageSize
import cz.ixlatia.common.loadImageWithDefaults
import cz.ixlatia.domain.model.homepage.HomepageBanner
import databinding.ListItemHomepageSingleBannerBinding

internal class BannerAdapter(listener: HomepageView) : ListAdapter<HomepageBanner, RecyclerView.ViewHolder>(diffCallback) {

    val listener: HomepageView = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(ListItemHomepageSingleBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BannerViewHolder
        val banner = getItem(position)

        // A new click listener replaces the old one on each bind, so a recycled card always
        // reports the banner now at its position.
        holder.binding.apply {
            bannerTitle.text = banner.headline
            bannerMessage.text = banner.description
            bannerImage.loadImageWithDefaults(banner.bannerImage, size = ImageSize.DETAIL)
            // The branch of CartClickListener's id 1 (out of the build): a tap opens the banner's
            // app url as a link.
            root.setOnClickListener { listener.showText(banner.appUrl) }
        }
    }

    class BannerViewHolder(val binding: ListItemHomepageSingleBannerBinding) : RecyclerView.ViewHolder(binding.root)

    private class BannerDiffCallback : DiffUtil.ItemCallback<HomepageBanner>() {
        /**
         * Identity is full equality, so a banner with any changed field counts as a different item
         * and DiffUtil removes and reinserts its row instead of rebinding it in place.
         */
        override fun areItemsTheSame(oldItem: HomepageBanner, newItem: HomepageBanner) = oldItem == newItem

        override fun areContentsTheSame(oldItem: HomepageBanner, newItem: HomepageBanner) = oldItem == newItem
    }

    companion object {
        private val diffCallback = BannerDiffCallback()
    }
}
