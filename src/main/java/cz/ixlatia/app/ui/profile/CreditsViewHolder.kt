/*
 * Shows the user's credit balance as one row of the profile list and keeps it current from two
 * LiveData streams. The factory inflates the row, checks that every expected child view exists and
 * wraps the views in a binding. bind fetches the credits and placeholder LiveData from their
 * sources and wires both buttons to the click listener. attach and detach add and remove
 * forever-observers on those streams, so bind must run before attach for anything to be observed.
 * Credit values set the amount, expiry text and view visibility, while placeholder state sets the
 * info text.
 */
package cz.ixlatia.app.ui.profile

import app.homepage.ItemAdapter.ViewHolder
import app.homepage.ItemAdapter.ViewHolderFactory
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.sezamo.app.R
import cz.ixlatia.app.vm.profile.Credits
import cz.ixlatia.app.vm.profile.ProfileListItem
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.ListItem
import placeholders.PlaceholdersState
import viewbinding.ListItemUserProfileCreditsBinding
import java.util.Locale

/**
 * The holder is itself the credits Observer. Placeholders need a separate observer object because
 * a class cannot implement Observer twice with different type arguments.
 */
internal class CreditsViewHolder(
    val binding: ListItemUserProfileCreditsBinding,
    val buyCreditsClickListener: BuyCreditsClickListener,
    val creditsSource: CreditsSource,
    val placeholderSource: PlaceholderSource,
) : ViewHolder<ListItem>(binding.root), Observer<Resource<Credits>> {
    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Stays null until bind runs. attach and detach use ?. calls, so calling them earlier does
     * nothing.
     */
    private var creditsLiveData: LiveData<Resource<Credits>>? = null
    private var placeholdersLiveData: LiveData<Optional<PlaceholdersState>>? = null
    /**
     * Each emission builds a new CreditsPlaceholderCallback tied to this holder and hands it to
     * peek. The callback copies placeholders.credits.info.text into the info view.
     */
    private val placeholdersObserver: Observer<Optional<PlaceholdersState>> =
        Observer { placeholdersOptional ->
            placeholdersOptional.peek(CreditsPlaceholderCallback(this))
        }

    /**
     * observeForever does not follow any lifecycle, so every attach needs a matching detach or the
     * LiveData keeps a reference to this holder.
     */
    override fun attach() {
        creditsLiveData?.observeForever(this)
        placeholdersLiveData?.observeForever(placeholdersObserver)
    }

    /**
     * Removes the same instances added in attach: this, and placeholdersObserver, which is a val
     * and so keeps its identity.
     */
    override fun detach() {
        creditsLiveData?.removeObserver(this)
        placeholdersLiveData?.removeObserver(placeholdersObserver)
    }

    override fun bind(item: ListItem, position: Int, payload: Parcelable?) {
        // The cast only checks the type, and the item's data is never read. Any other ListItem
        // throws ClassCastException.
        item as ProfileListItem.ProfileListItem4
        // Fresh LiveData is fetched on each bind, but it is only observed once attach runs next.
        creditsLiveData = creditsSource.getCredits()
        placeholdersLiveData = placeholderSource.getPlaceholdersState()

        // Both click listeners are reassigned on every bind, which replaces those from a previous
        // item.
        binding.buyCreditsButton.setOnClickListener {
            buyCreditsClickListener.onBuyCreditsClick()
        }

        binding.showCreditHistory.setOnClickListener {
            buyCreditsClickListener.onShowCreditHistoryClick()
        }
    }

    /**
     * A Success with non-null data updates the views. A Success with null data, or any state other
     * than Success and Error, leaves the views unchanged.
     */
    override fun onChanged(value: Resource<Credits>) {
        if (value is Resource.Success) {
            // The amount is printed with two decimals in the device locale. For example, 12.5
            // becomes "12.50", or "12,50" where the comma is the decimal separator.
            value.data?.let { data ->
                binding.creditsValue.text = String.format(Locale.getDefault(), "%.2f", data.amount)
                binding.expiration.text = data.expireMessage
                // The Group shows or hides all of its referenced views together. An amount of 0
                // hides them, while 0.01 shows them.
                binding.nonEmptyViews.visibility = if (data.amount > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The buy button appears only when meal vouchers are enabled.
                binding.buyCreditsButton.visibility = if (data.mealVouchersEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
        // Every Error emission shows a generic toast. LiveData also re-delivers its current value
        // to a new observer, so re-attaching while an Error is held shows the toast again.
        if (value is Resource.Error) {
            Toast.makeText(
                itemView.context,
                R.string.error_unexpected,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The sources and listener are shared by every holder this factory creates.
     */
    class CreditsViewHolderFactory(
        val creditsSource: CreditsSource,
        val placeholderSource: PlaceholderSource,
        val onBuyCreditsClickListener: BuyCreditsClickListener,
    ) : ViewHolderFactory {
        /**
         * This factory handles list rows of view type 2.
         */
        override fun matchesViewType(type: Int) = type == 2

        override fun createViewHolder(inflater: LayoutInflater, parent: RecyclerView): ViewHolder<ListItem> {
            val view = inflater.inflate(R.layout.list_item_user_profile_credits, parent, false)
            // The cast runs before any lookup, so a root that is not a MaterialCardView throws
            // ClassCastException instead of the missing-view error.
            val root = view as MaterialCardView
            // Every view of the layout must be present; the first missing one is reported by name
            var id = R.id.userProfileBuyCreditsButton
            val buyCreditsButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (buyCreditsButton != null) {
                id = R.id.userProfileCreditsExpiration
                val expiration = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (expiration != null) {
                    id = R.id.userProfileCreditsIcon
                    // The icon, title, barrier and unit views are only checked for presence. They
                    // are not kept in the binding.
                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, id) != null) {
                        id = R.id.userProfileCreditsInfo
                        val info = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                        if (info != null) {
                            id = R.id.userProfileCreditsNonEmptyViews
                            val nonEmptyViews = ViewBindings.findChildViewById<Group>(view, id)
                            if (nonEmptyViews != null) {
                                id = R.id.userProfileCreditsTitle
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                    id = R.id.userProfileCreditsTitleBarrier
                                    if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
                                        id = R.id.userProfileCreditsUnit
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                            id = R.id.userProfileCreditsValue
                                            val creditsValue =
                                                ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                                            if (creditsValue != null) {
                                                id = R.id.userProfileShowCreditHistory
                                                val showCreditHistory =
                                                    ViewBindings.findChildViewById<MaterialButton>(view, id)
                                                if (showCreditHistory != null) {
                                                    // The binding receives only the root and the six
                                                    // views the holder reads or clicks.
                                                    val binding = ListItemUserProfileCreditsBinding(
                                                        root,
                                                        buyCreditsButton,
                                                        expiration,
                                                        info,
                                                        nonEmptyViews,
                                                        creditsValue,
                                                        showCreditHistory
                                                    )
                                                    return CreditsViewHolder(
                                                        binding,
                                                        onBuyCreditsClickListener,
                                                        creditsSource,
                                                        placeholderSource
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This line is reached only when a lookup returned null. getResourceName turns the
            // numeric id into its resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
        }
    }
}
