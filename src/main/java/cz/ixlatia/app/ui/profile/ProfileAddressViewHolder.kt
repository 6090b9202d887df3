/*
 * Renders the profile address card and keeps its subtitle in sync with a LiveData of
 * ProfileAddressInfo. The factory checks the required child views and builds the binding. bind
 * sets the card's click handler and fetches the LiveData from ProfileAddressSource, while attach
 * and detach register and unregister this holder as a forever observer. onChanged passes each
 * value to AddressTextUpdater, which writes its display text into the subtitle.
 */
package cz.ixlatia.app.ui.profile

import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.app.vm.profile.ProfileAddressInfo
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.ListItem
import androidx.viewbinding.ViewBindings
import app.homepage.ItemAdapter
import viewbinding.ProfileAddressBinding

class ProfileAddressViewHolder(
    val binding: ProfileAddressBinding,
    val profileAddressSource: ProfileAddressSource,
    val addressActionClickListener: AddressRowListener
) : ItemAdapter.ViewHolder<ListItem>(binding.root),
    Observer<Optional<ProfileAddressInfo>> {

    /**
     * Null until bind runs; attach and detach do nothing while it is null.
     */
    private var addressLiveData: LiveData<Optional<ProfileAddressInfo>>? = null

    override fun attach() {
        // Removing before adding registers the observer afresh, so LiveData redelivers its current
        // value on every attach; a repeated observeForever with the same observer would otherwise
        // be ignored.
        addressLiveData?.removeObserver(this)
        addressLiveData?.observeForever(this)
    }

    override fun detach() {
        addressLiveData?.removeObserver(this)
    }

    /**
     * Only stores the LiveData. Observation starts in attach, not here.
     */
    override fun bind(data: ListItem, position: Int, payload: Parcelable?) {
        // A click anywhere on the card reaches addressActionClickListener.onAddressClick through
        // AddressEditClickListener.
        binding.card.setOnClickListener(AddressEditClickListener(this))
        addressLiveData = profileAddressSource.getAddressInfo()
    }

    override fun onChanged(value: Optional<ProfileAddressInfo>) {
        value.peek(AddressTextUpdater(this))
    }

    class ProfileAddressViewHolderFactory(
        private val profileAddressSource: ProfileAddressSource,
        private val onAddressActionClickListener: AddressRowListener
    ) : ItemAdapter.ViewHolderFactory {

        /**
         * ProfileItemAdapter maps profile item id 1 to view type 1.
         */
        override fun matchesViewType(type: Int): Boolean = type == 1

        override fun createViewHolder(inflater: LayoutInflater, parent: RecyclerView): ItemAdapter.ViewHolder<ListItem> {
            val view = inflater.inflate(R.layout.list_item_user_profile_address, parent, false)
            // Binds the required child views, failing with the id of the first missing one
            var missingId = R.id.button
            // The button, image and title must exist, but only the card and subtitle go into the
            // binding.
            if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.button) as MaterialButton?) != null) {
                // Throws ClassCastException if the layout root is not a MaterialCardView.
                val card = view as MaterialCardView
                missingId = R.id.image
                if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.image) as AppCompatImageView?) != null) {
                    missingId = R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById<android.view.View>(view, R.id.subtitle) as TextView?
                    if (subtitle != null) {
                        missingId = R.id.title
                        if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.title) as TextView?) != null) {
                            return ProfileAddressViewHolder(
                                binding = ProfileAddressBinding(card, card, subtitle),
                                profileAddressSource = profileAddressSource,
                                addressActionClickListener = onAddressActionClickListener
                            )
                        }
                    }
                }
            }
            // Reached on the first missing view; for example, a missing title leaves missingId at
            // R.id.title, whose resource name is reported.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
