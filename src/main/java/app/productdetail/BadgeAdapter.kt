/*
 * Renders a list of product Badge items as RecyclerView rows, picking a holder kind from each
 * badge's style. getItemViewType turns the style into a view-type number, onCreateViewHolder maps
 * that number back to a holder with a matching binding, and onBindViewHolder hands the badge to
 * that holder's bind. Premium and baby-club styles show the badge title or fixed sale text in
 * their own layouts. Every other style falls through to DefaultBadgeViewHolder, which colours a
 * generic badge from ProductBadgeStyles. List updates are diffed by ListAdapter through
 * BadgeDiffCallback.
 */
package app.productdetail

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.BabyClubBadgeBinding
import app.ui.binding3.ExclusivePremiumListBinding
import app.ui.binding4.ProductBadgeBinding
import com.sezamo.app.R
import cz.ixlatia.common.getStringForHolder
import cz.ixlatia.common.hideView
import cz.ixlatia.common.show
import cz.ixlatia.common.toHtmlSpanned
import cz.ixlatia.domain.model.product.Badge
import cz.ixlatia.domain.model.product.BadgeType
import cz.ixlatia.ds.components.product.ProductBadgeStyles
import product.mapping.toBadgeUiType

class BadgeAdapter : ListAdapter<Badge, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    init {
        // Stable ids let RecyclerView keep a row's holder across list submissions whenever
        // getItemId returns the same value for it.
        setHasStableIds(true)
    }

    /**
     * The id is the badge's hashCode widened to Long, so it depends on how Badge defines hashCode
     * and not on the row's position.
     */
    override fun getItemId(position: Int): Long = getItem(position).hashCode().toLong()

    /**
     * Each listed style returns its own ordinal, and onCreateViewHolder matches these one for one.
     * Any other style returns 666, which reaches the else branch there and so gets
     * DefaultBadgeViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position).style) {
            BadgeType.PREMIUM_ONLY    -> BadgeType.PREMIUM_ONLY.ordinal
            BadgeType.PREMIUM         -> BadgeType.PREMIUM.ordinal
            BadgeType.BABY_CLUB       -> BadgeType.BABY_CLUB.ordinal
            BadgeType.CUSTOM_SALE_BADGE_FOR_PREMIUM   -> BadgeType.CUSTOM_SALE_BADGE_FOR_PREMIUM.ordinal
            BadgeType.CUSTOM_SALE_BADGE_FOR_BABYCLUB  -> BadgeType.CUSTOM_SALE_BADGE_FOR_BABYCLUB.ordinal
            BadgeType.SPONSORED          -> BadgeType.SPONSORED.ordinal
            BadgeType.DIFFERENTIATED_ASSORTMENT -> BadgeType.DIFFERENTIATED_ASSORTMENT.ordinal
            else                      -> 666 // Any other badge type uses the default view holder.
        }

    /**
     * The cast holds because every holder created in onCreateViewHolder extends BadgeViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BadgeViewHolder).bind(getItem(position))
    }

    /**
     * viewType is the value from getItemViewType. Premium styles share ExclusivePremiumListBinding
     * and baby-club styles share BabyClubBadgeBinding. Sponsored, differentiated assortment and
     * the default case share ProductBadgeBinding, so the holder class, not the layout, decides
     * what text is shown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            BadgeType.PREMIUM_ONLY.ordinal -> PremiumOnlyBadgeViewHolder(
                ExclusivePremiumListBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            BadgeType.PREMIUM.ordinal -> PremiumBadgeViewHolder(
                ExclusivePremiumListBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            BadgeType.BABY_CLUB.ordinal -> BabyClubBadgeViewHolder(
                BabyClubBadgeBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            BadgeType.CUSTOM_SALE_BADGE_FOR_PREMIUM.ordinal -> SalePremiumBadgeViewHolder(
                ExclusivePremiumListBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            BadgeType.CUSTOM_SALE_BADGE_FOR_BABYCLUB.ordinal -> SaleBabyClubBadgeViewHolder(
                BabyClubBadgeBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            BadgeType.SPONSORED.ordinal -> SponsoredBadgeViewHolder(
                ProductBadgeBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            BadgeType.DIFFERENTIATED_ASSORTMENT.ordinal -> DifferentiatedAssortmentBadgeViewHolder(
                ProductBadgeBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
            else -> DefaultBadgeViewHolder(
                ProductBadgeBinding.inflate(LayoutInflater.from(parent.context), parent)
            )
        }

    abstract inner class BadgeViewHolder(root: ViewGroup) : RecyclerView.ViewHolder(root) {
        /**
         * Lets onBindViewHolder fill a row without knowing which concrete holder it has.
         */
        abstract fun bind(badge: Badge)
    }

    inner class DefaultBadgeViewHolder(private val binding: ProductBadgeBinding) : BadgeViewHolder(binding.container) {
        override fun bind(badge: Badge) {
            // Text and background colours come from the style's UI type, so default-style badges
            // differ in look only through the colour set their style maps to.
            val colorset = ProductBadgeStyles.getBadgeColors(badge.style.toBadgeUiType())
            binding.title.apply {
                // Visibility checks emptiness while the HTML conversion below checks blankness. A
                // title of " " stays visible and is shown as the raw string, while an empty title
                // hides the view.
                isVisible = badge.title.isNotEmpty()
                text = badge.title.takeIf { it.isNotBlank() }?.toHtmlSpanned() ?: badge.title
                setTextColor(ContextCompat.getColor(context, colorset.textColorResId))
            }
            binding.subtitle.apply {
                // Same rule for the nullable subtitle: null or empty hides it, a blank one is
                // shown unconverted, and anything else is parsed as HTML.
                isVisible = !badge.subtitle.isNullOrEmpty()
                text = badge.subtitle.takeIf { !it.isNullOrBlank() }?.toHtmlSpanned() ?: badge.subtitle
                // The subtitle takes the title colour with its alpha replaced by 0x99, so it
                // renders as a fainter copy of the title colour.
                setTextColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, colorset.textColorResId), 0x99))
            }
            (binding.container.background as? GradientDrawable)?.let {
                // mutate gives this view its own drawable state, so setColor does not repaint
                // other views that use the same background resource.
                it.mutate()
                it.setColor(ContextCompat.getColor(binding.container.context, colorset.backgroundColorResId))
            }
        }
    }

    inner class DifferentiatedAssortmentBadgeViewHolder(private val binding: ProductBadgeBinding) :
        BadgeViewHolder(binding.container) {
        override fun bind(badge: Badge) {
            val colorset = ProductBadgeStyles.getBadgeColors(badge.style.toBadgeUiType())
            binding.title.apply {
                setTextColor(ContextCompat.getColor(context, colorset.textColorResId))
                // The title is a fixed string rather than badge.title; only the colours depend on
                // the badge's style.
                text = getStringForHolder(R.string.badge_differentiated_assortment)
            }
            // The subtitle is hidden on every bind, and the container background is then
            // recoloured from the style's colour set.
            binding.subtitle.hideView()
            (binding.container.background.mutate() as GradientDrawable).setColor(ContextCompat.getColor(binding.container.context, colorset.backgroundColorResId))

        }
    }

    inner class SponsoredBadgeViewHolder(private val binding: ProductBadgeBinding) :
        BadgeViewHolder(binding.container) {
        override fun bind(badge: Badge) {
            val colorset = ProductBadgeStyles.getBadgeColors(badge.style.toBadgeUiType())
            binding.title.apply {
                setTextColor(ContextCompat.getColor(context, colorset.textColorResId))
                // Same steps as the differentiated-assortment holder, with the sponsored string as
                // the title.
                text = getStringForHolder(R.string.product_badge_sponsored)
            }
            binding.subtitle.hideView()
            (binding.container.background.mutate() as GradientDrawable).setColor(ContextCompat.getColor(binding.container.context, colorset.backgroundColorResId))

        }
    }

    inner class PremiumOnlyBadgeViewHolder(private val binding: ExclusivePremiumListBinding) : BadgeViewHolder(binding.rootLayout) {
        override fun bind(badge: Badge) {
            // The badge is not read at all; only the subtitle is hidden, so the label keeps
            // whatever the layout gives it.
            binding.subtitle.hideView()
        }
    }

    inner class PremiumBadgeViewHolder(private val binding: ExclusivePremiumListBinding) : BadgeViewHolder(binding.rootLayout) {
        override fun bind(badge: Badge) {
            // The title is set as plain text, with no HTML conversion as in the default holder.
            binding.label.text = badge.title
            binding.subtitle.hideView()
        }
    }

    inner class SalePremiumBadgeViewHolder(private val binding: ExclusivePremiumListBinding) : BadgeViewHolder(binding.rootLayout) {
        override fun bind(badge: Badge) {
            binding.label.text = badge.title
            binding.subtitle.apply {
                // show() is called on each bind, so the subtitle is visible whatever state the
                // layout starts in.
                show()
                text = getStringForHolder(R.string.sale_badge_for_premium)
            }
        }
    }

    inner class BabyClubBadgeViewHolder(private val binding: BabyClubBadgeBinding) : BadgeViewHolder(binding.rootLayout) {
        override fun bind(badge: Badge) {
            // Baby-club counterpart of PremiumBadgeViewHolder, using BabyClubBadgeBinding.
            binding.label.text = badge.title
            binding.subtitle.hideView()

        }
    }

    inner class SaleBabyClubBadgeViewHolder(private val binding: BabyClubBadgeBinding) : BadgeViewHolder(binding.rootLayout) {
        override fun bind(badge: Badge) {
            binding.label.text = badge.title
            binding.subtitle.apply {
                // The subtitle is made visible and filled with the fixed baby-club sale text.
                show()
                text = getStringForHolder(R.string.sale_badge_for_babyclub)
            }
        }
    }

    /**
     * areItemsTheSame needs the two badges to be equal, and areContentsTheSame then compares only
     * the hash codes of their titles.
     */
    private class BadgeDiffCallback : DiffUtil.ItemCallback<Badge>() {
        override fun areItemsTheSame(old: Badge, new: Badge) = new == old

        override fun areContentsTheSame(old: Badge, new: Badge) = old.title.hashCode() == new.title.hashCode()
    }

    companion object {
        /**
         * A single stateless callback instance is passed to every adapter's ListAdapter
         * constructor.
         */
        private val DIFF_CALLBACK = BadgeDiffCallback()
    }
}
