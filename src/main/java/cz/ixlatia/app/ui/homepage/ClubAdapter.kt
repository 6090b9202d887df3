/*
 * Shows one card per CustomerClub value, picking each card's title, description, logo and accent
 * color from the enum with exhaustive when expressions. A tap is handled by
 * DispatchingClickListener with id 0, which reads this adapter's listener and calls one
 * HomepageSectionCallbacks method per club. The accent color from ClubViewHolder.colorForClub is
 * used for both the title text and the card ripple.
 */
package cz.ixlatia.app.ui.homepage

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import cz.ixlatia.common.context
import cz.ixlatia.domain.model.homepage.CustomerClub
import databinding.ListItemHomepageSingleClubBinding

internal class ClubAdapter(listener: HomepageView) : ListAdapter<CustomerClub, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * This must stay readable from outside the class, because DispatchingClickListener fetches it
     * from the adapter at click time rather than holding its own copy.
     */
    val listener: HomepageSectionCallbacks = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ClubViewHolder(ListItemHomepageSingleClubBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ClubViewHolder
        val club = getItem(position)

        holder.binding.apply {
            // Adding a CustomerClub constant stops compilation until this when, the description,
            // logo and colorForClub blocks all handle it, since each is an expression with no else
            // branch.
            title.setText(
                when (club) {
                    CustomerClub.PREMIUM -> R.string.home_club_premium_title
                    CustomerClub.BABY_CLUB -> R.string.home_club_baby_title
                    CustomerClub.SENIOR_CLUB -> R.string.home_club_walkingdead_title
                    CustomerClub.SUNDAY_SALE -> R.string.home_club_sunday_sale_title
                }
            )
            // The color resource id is resolved to an actual color against the holder's context,
            // then wrapped as a single-state list so every view state shows the same color.
            title.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.context,
                        ClubViewHolder.colorForClub(club)
                    )
                )
            )
            description.setText(
                when (club) {
                    CustomerClub.PREMIUM -> R.string.home_club_premium_description
                    CustomerClub.BABY_CLUB -> R.string.home_club_baby_description
                    CustomerClub.SENIOR_CLUB -> R.string.home_club_walkingdead_description
                    CustomerClub.SUNDAY_SALE -> R.string.home_club_sunday_sale_description
                }
            )
            cardRoot.setRippleColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        holder.context,
                        ClubViewHolder.colorForClub(club)
                    )
                )
            )
            // The listener is built on every bind with the current club, so a recycled card
            // dispatches for the club it now shows.
            cardRoot.setOnClickListener(DispatchingClickListener(0, club, this@ClubAdapter))

            logo.setImageResource(
                when (club) {
                    CustomerClub.PREMIUM -> R.drawable.ic_homepage_clubs_premium
                    CustomerClub.BABY_CLUB -> R.drawable.ic_homepage_clubs_baby_club
                    CustomerClub.SENIOR_CLUB -> 2131231353
                    CustomerClub.SUNDAY_SALE -> R.drawable.ic_homepage_sunday_sale
                }
            )
        }
    }

    /**
     * The item view is cardRoot, the same view that gets the ripple and the click listener.
     */
    class ClubViewHolder(val binding: ListItemHomepageSingleClubBinding) : RecyclerView.ViewHolder(binding.cardRoot) {

        companion object {
            @ColorRes
            fun colorForClub(club: CustomerClub) = when (club) {
                CustomerClub.PREMIUM -> R.color.ds_blue_60
                CustomerClub.BABY_CLUB -> R.color.ds_pink_60
                CustomerClub.SENIOR_CLUB -> R.color.ds_yellow_90
                CustomerClub.SUNDAY_SALE -> R.color.ds_orange_60
            }
        }
    }

    private class ClubDiffCallback : DiffUtil.ItemCallback<CustomerClub>() {
        /**
         * Both checks compare enum values, so each club is its own item and its contents never
         * change.
         */
        override fun areItemsTheSame(oldItem: CustomerClub, newItem: CustomerClub) = oldItem == newItem

        override fun areContentsTheSame(oldItem: CustomerClub, newItem: CustomerClub) = oldItem == newItem
    }

    companion object {
        private val diffCallback = ClubDiffCallback()
    }
}
