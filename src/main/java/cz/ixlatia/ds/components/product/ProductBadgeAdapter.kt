/*
 * A RecyclerView list adapter that shows BadgeVO items, choosing a holder class and layout from
 * the ordinal of each badge's style. getItemViewType passes seven specific ordinals through and
 * maps every other one to 666. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder hands the item to the holder's bind. adapterUsage is passed only to the holders
 * built on CourierInfoBinding, where it chooses the padding. Diffing treats the title as the item
 * identity.
 */
package cz.ixlatia.ds.components.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.CourierInfoBinding
import com.sezamo.app.R
import cz.ixlatia.common.getStringForHolder
import cz.ixlatia.common.hideView
import cz.ixlatia.common.show
import app.ui.binding3.BabyClubBadgeBinding
import app.ui.binding3.ExclusivePremiumListBinding

/**
 * adapterUsage 2 selects quarter padding for styled holders; any other value selects the "eight"
 * padding.
 */
class ProductBadgeAdapter(val adapterUsage: Int) : ListAdapter<BadgeVO, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        /**
         * A single callback instance is shared by every adapter; it holds no state.
         */
        private val diffCallback = ProductBadgeDiffCallback()
    }

    // Styles with a dedicated layout use their ordinal as the view type.
    override fun getItemViewType(position: Int): Int {
        // Enum ordinals depend on declaration order, so reordering ProductBadge constants changes
        // which layout a style gets. Example: ordinal 5 maps to 666 and gets a StyledBadgeHolder.
        // A new dedicated style must be added here and in onCreateViewHolder.
        return when (getItem(position).style.ordinal) {
            0 -> 0
            28 -> 28
            29 -> 29
            33 -> 33
            34 -> 34
            37 -> 37
            38 -> 38
            else -> 666
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            // EmptyBadgeHolder and PlainBadgeHolder share a layout and differ only in what bind
            // sets.
            0 -> EmptyBadgeHolder(ExclusivePremiumListBinding.inflate(LayoutInflater.from(parent.context), parent))

            28 -> PlainBadgeHolder(ExclusivePremiumListBinding.inflate(LayoutInflater.from(parent.context), parent))

            29 -> PlainTextBadgeHolder(BabyClubBadgeBinding.inflate(LayoutInflater.from(parent.context), parent))

            33 -> PremiumSaleBadgeHolder(ExclusivePremiumListBinding.inflate(LayoutInflater.from(parent.context), parent))

            34 -> BabyClubBadgeHolder(BabyClubBadgeBinding.inflate(LayoutInflater.from(parent.context), parent))

            37 -> SponsoredBadgeHolder(
                CourierInfoBinding.inflate(LayoutInflater.from(parent.context), parent),
                adapterUsage
            )

            38 -> DifferentiatedBadgeHolder(
                CourierInfoBinding.inflate(LayoutInflater.from(parent.context), parent),
                adapterUsage
            )

            else -> StyledBadgeHolder(CourierInfoBinding.inflate(LayoutInflater.from(parent.context), parent), adapterUsage)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BadgeViewHolder).bind(getItem(position))
    }

    abstract class BadgeViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(badge: BadgeVO)
    }
    class EmptyBadgeHolder(private val binding: ExclusivePremiumListBinding) : BadgeViewHolder(binding.root) {
        override fun bind(badge: BadgeVO) {
            // The label is never set, so it keeps whatever the layout defines; the badge data is
            // ignored.
            binding.subtitle.hideView()
        }
    }

    class PlainBadgeHolder(private val binding: ExclusivePremiumListBinding) : BadgeViewHolder(binding.root) {
        override fun bind(badge: BadgeVO) {
            binding.label.text = badge.title
            binding.subtitle.hideView()
        }
    }

    class PlainTextBadgeHolder(private val binding: BabyClubBadgeBinding) : BadgeViewHolder(binding.root) {
        override fun bind(badge: BadgeVO) {
            binding.label.text = badge.title
            binding.subtitle.hideView()
        }
    }

    class PremiumSaleBadgeHolder(private val binding: ExclusivePremiumListBinding) : BadgeViewHolder(binding.root) {
        override fun bind(badge: BadgeVO) {
            binding.label.text = badge.title
            binding.subtitle.show()
            // The subtitle is shown with a fixed string that does not depend on the badge data.
            binding.subtitle.text = getStringForHolder(R.string.sale_badge_for_premium_ds)
        }
    }

    class BabyClubBadgeHolder(private val binding: BabyClubBadgeBinding) : BadgeViewHolder(binding.root) {
        override fun bind(badge: BadgeVO) {
            binding.label.text = badge.title
            binding.subtitle.show()
            binding.subtitle.text = getStringForHolder(R.string.sale_badge_for_babyclub_ds)
        }
    }

    class StyledBadgeHolder(private val binding: CourierInfoBinding, val adapterUsage: Int) : BadgeViewHolder(binding.root) {
        override fun bind(badge: BadgeVO) {
            // The same padding is applied to all four sides of the badge view.
            if (adapterUsage == 2) {
                val padding = binding.root.context.resources.getDimensionPixelSize(R.dimen.ds_view_padding_horizontal_quarter)
                binding.badge.setPadding(padding, padding, padding, padding)
            } else {
                val padding = binding.root.context.resources.getDimensionPixelSize(R.dimen.ds_view_padding_horizontal_eight)
                binding.badge.setPadding(padding, padding, padding, padding)
            }
            binding.applyBadge(badge)
        }
    }

    class SponsoredBadgeHolder(private val binding: CourierInfoBinding, val adapterUsage: Int) : BadgeViewHolder(binding.root) {
        override fun bind(badge: BadgeVO) {
            if (adapterUsage == 2) {
                val padding = binding.root.context.resources.getDimensionPixelSize(R.dimen.ds_view_padding_horizontal_quarter)
                binding.badge.setPadding(padding, padding, padding, padding)
            } else {
                val padding = binding.root.context.resources.getDimensionPixelSize(R.dimen.ds_view_padding_horizontal_eight)
                binding.badge.setPadding(padding, padding, padding, padding)
            }
            binding.applyBadge(badge)
            // Set after applyBadge so the fixed text replaces the title. If the title was empty,
            // applyBadge has hidden the header, and it stays hidden despite this text.
            binding.sectionHeader.text = getStringForHolder(R.string.product_badge_sponsored)
        }
    }

    class DifferentiatedBadgeHolder(private val binding: CourierInfoBinding, val adapterUsage: Int) : BadgeViewHolder(binding.root) {
        override fun bind(badge: BadgeVO) {
            if (adapterUsage == 2) {
                val padding = binding.root.context.resources.getDimensionPixelSize(R.dimen.ds_view_padding_horizontal_quarter)
                binding.badge.setPadding(padding, padding, padding, padding)
            } else {
                val padding = binding.root.context.resources.getDimensionPixelSize(R.dimen.ds_view_padding_horizontal_eight)
                binding.badge.setPadding(padding, padding, padding, padding)
            }
            binding.applyBadge(badge)
            // Replaces the title after applyBadge, with the same hidden-header case when the title
            // is empty.
            binding.sectionHeader.text = getStringForHolder(R.string.badge_differentiated_assortment)
        }
    }

    class ProductBadgeDiffCallback : DiffUtil.ItemCallback<BadgeVO>() {
        override fun areItemsTheSame(oldItem: BadgeVO, newItem: BadgeVO): Boolean {
            // Items match when their titles' hash codes are equal, so two badges with the same
            // title count as one item and are then compared by content.
            return oldItem.title.hashCode() == newItem.title.hashCode()
        }

        override fun areContentsTheSame(oldItem: BadgeVO, newItem: BadgeVO): Boolean {
            // Data-class equality compares all six fields, including the expiration Date and the
            // nested description.
            return newItem == oldItem
        }
    }
}
