/*
 * Renders the baby club card in the profile list and keeps it in sync with a LiveData of
 * BabyClubInfo. The factory inflates the layout, checks that every required child view exists and
 * builds the binding. bind then fetches the LiveData from BabyClubInfoSource, wires the button to
 * BabyClubButtonListener and sets the branded title. attach and detach add and remove this holder
 * as a forever observer, and onChanged updates the button text, description and variable container
 * from each successful result.
 */
package cz.ixlatia.app.ui.profile

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.app.vm.profile.BabyClubInfo
import cz.ixlatia.common.replaceBrandNames
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ListItem
import androidx.viewbinding.ViewBindings
import app.homepage.ItemAdapter
import viewbinding.BabyClubBinding
import app.ui.binding4.PriceRowBinding2

class BabyClubViewHolder(
    val binding: BabyClubBinding,
    private val infoSource: BabyClubInfoSource,
    private val actionClickListener: BabyClubButtonListener
) : ItemAdapter.ViewHolder<ListItem>(binding.root),
    Observer<Resource<BabyClubInfo>> {

    /**
     * Null until the first bind, so attach or detach before then does nothing; each bind replaces
     * it with whatever getBabyClubInfo returns.
     */
    private var infoLiveData: LiveData<Resource<BabyClubInfo>>? = null

    /**
     * observeForever has no lifecycle owner, so the observer stays registered until detach removes
     * it; if the LiveData already holds a value, it is delivered to onChanged right away.
     */
    override fun attach() {
        infoLiveData?.observeForever(this)
    }

    override fun detach() {
        infoLiveData?.removeObserver(this)
    }

    override fun bind(data: ListItem, position: Int, payload: Parcelable?) {
        // Only the reference is swapped here; this holder receives updates from it only from the
        // next attach call on.
        infoLiveData = infoSource.getBabyClubInfo()

        binding.apply {
            button.setOnClickListener { actionClickListener.onBabyClubClick() } // as app.clicks.MultiActionClickListener kind 3 (excluded) would

            // The title is set at bind, with brand names replaced, so the card shows a title
            // before any data arrives; onChanged sets the same text again.
            val title = root.context.getString(R.string.user_profile_baby_club_title)
                .replaceBrandNames()
            binding.title.setText(
                title
            )
        }
    }

    /**
     * Only a Resource.Success carrying non-null data changes the views; any other Resource value,
     * or null data, leaves the card as bind left it.
     */
    override fun onChanged(value: Resource<BabyClubInfo>) {
        (value as? Resource.Success)?.data?.let { data ->
            with(context) {
                binding.title.setText(getString(R.string.user_profile_baby_club_title).replaceBrandNames())

                // Example: isActive true gives the show-button text and hides the variable
                // container; isActive false gives the get-button text and makes the container
                // visible.
                binding.button.setText(if (data.isActive) R.string.user_profile_baby_club_show_button else R.string.user_profile_baby_club_get_button)
                // The description's visibility follows showBabyClub alone, independent of
                // isActive.
                binding.description.isVisible = data.showBabyClub
                binding.variableContainer.root.isGone = data.isActive
            }
        }
    }

    /**
     * Creates BabyClubViewHolder instances for the shared ItemAdapter, handing each one the same
     * info source and click listener.
     */
    class BabyClubViewHolderFactory(
        private val infoSource: BabyClubInfoSource,
        private val onBabyClubActionClickListener: BabyClubButtonListener
    ) : ItemAdapter.ViewHolderFactory {

        /**
         * ProfileItemAdapter maps profile item id 2 to view type 5, so that row is built by this
         * factory.
         */
        override fun matchesViewType(type: Int): Boolean = type == 5

        override fun createViewHolder(inflater: LayoutInflater, parent: RecyclerView): ItemAdapter.ViewHolder<ListItem> {
            val view = inflater.inflate(R.layout.list_item_user_profile_baby_club, parent, false)
            // Binds the required child views, failing with the id of the first missing one
            var missingId = R.id.userProfileBabyChange
            // missingId always holds the id about to be looked up, so when a lookup returns null,
            // the throw that follows names that id.
            val button = ViewBindings.findChildViewById<View>(view, R.id.userProfileBabyChange) as MaterialButton?
            if (button != null) {
                missingId = R.id.userProfileBabyClubVariableContainer
                val containerView = ViewBindings.findChildViewById<View>(view, R.id.userProfileBabyClubVariableContainer) as View?
                if (containerView != null) {
                    // The four point views are searched inside the container rather than the whole
                    // card, and their failures are reported through missingContainerId.
                    val container = containerView as LinearLayout
                    var missingContainerId = R.id.userProfilePremiumPoint1
                    val point1 = ViewBindings.findChildViewById<View>(containerView, R.id.userProfilePremiumPoint1) as AppCompatTextView?
                    if (point1 != null) {
                        missingContainerId = R.id.userProfilePremiumPoint2
                        val point2 = ViewBindings.findChildViewById<View>(containerView, R.id.userProfilePremiumPoint2) as AppCompatTextView?
                        if (point2 != null) {
                            missingContainerId = R.id.userProfilePremiumPoint3
                            val point3 = ViewBindings.findChildViewById<View>(containerView, R.id.userProfilePremiumPoint3) as AppCompatTextView?
                            if (point3 != null) {
                                missingContainerId = R.id.userProfilePremiumPoint4
                                // The fourth point is only checked for presence; the binding
                                // receives points one to three.
                                if ((ViewBindings.findChildViewById<View>(containerView, R.id.userProfilePremiumPoint4) as AppCompatTextView?) != null) {
                                    val variableContainer = PriceRowBinding2(container, container, point1, point2, point3, 0)
                                    missingId = R.id.userProfileBabyIcon
                                    // The icon and the title barrier are likewise required but are
                                    // not kept in the binding.
                                    if ((ViewBindings.findChildViewById<View>(view, R.id.userProfileBabyIcon) as AppCompatImageView?) != null) {
                                        missingId = R.id.userProfileBabyTitle
                                        val title = ViewBindings.findChildViewById<View>(view, R.id.userProfileBabyTitle) as AppCompatTextView?
                                        if (title != null) {
                                            missingId = R.id.userProfileBabyTitleBarrier
                                            if ((ViewBindings.findChildViewById<View>(view, R.id.userProfileBabyTitleBarrier) as Barrier?) != null) {
                                                missingId = R.id.userProfileBabyTitleDescription
                                                val description = ViewBindings.findChildViewById<View>(view, R.id.userProfileBabyTitleDescription) as AppCompatTextView?
                                                if (description != null) {
                                                    // Throws ClassCastException if the layout root is
                                                    // not a MaterialCardView.
                                                    val card = view as MaterialCardView
                                                    return BabyClubViewHolder(
                                                        binding = BabyClubBinding(card, button, variableContainer, title, description),
                                                        infoSource = infoSource,
                                                        actionClickListener = onBabyClubActionClickListener
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    // Reached when the icon, title, barrier or description is
                                    // missing; for example, a missing description leaves missingId
                                    // at userProfileBabyTitleDescription, and that is the name
                                    // reported.
                                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                                }
                            }
                        }
                    }
                    // Reached when any of the four point views is missing, and names the first one
                    // not found.
                    throw NullPointerException("Missing required view with ID: " + containerView.resources.getResourceName(missingContainerId))
                }
            }
            // Reached when the button or the variable container itself is missing.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
