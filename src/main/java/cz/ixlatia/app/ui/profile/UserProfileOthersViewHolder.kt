/*
 * A RecyclerView row for the profile's "others" section: it wires action buttons, shows the app
 * version and a language flag, and decides which forget-card button to show. Three LiveData inputs
 * (user, payment gateway type, saved-cards flag) are merged into one MediatorLiveData of
 * PaymentCardsConfig while the holder is attached. attach() and detach() must be paired, because
 * the merged value is observed with observeForever and would otherwise outlive the row. The nested
 * factory inflates the layout, resolves every child view by id, and fails with the name of the
 * first missing one.
 */
package cz.ixlatia.app.ui.profile

import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.sezamo.app.R
import cz.ixlatia.app.vm.profile.ProfileListItem
import cz.ixlatia.common.configproviders.LocaleProvider
import cz.ixlatia.common.configproviders.Market
import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.config.PaymentCardsConfig
import cz.ixlatia.domain.model.config.PaymentGatewayType
import java.util.Locale
import util.LocaleIconResolver
import app.homepage.ItemAdapter.ViewHolder
import app.homepage.ItemAdapter.ViewHolderFactory
import viewbinding.ListItemUserProfileOthersBinding
import androidx.viewbinding.ViewBindings

class UserProfileOthersViewHolder(
    private val binding: ListItemUserProfileOthersBinding,
    private val othersActionsClickListener: ProfileActions,
    othersSource: CardSettingsSource,
    userSource: UserSource
) : ViewHolder<ListItem>(binding.root) {

    companion object {
        const val ZERO = 0
    }

    /**
     * Checks whether Market.SEZAMO equals Market.CZECH; it is evaluated once per holder and only
     * controls the communication button's visibility in bind().
     */
    private val isSezamo = Market.SEZAMO in arrayOf(Market.CZECH)
    /**
     * Resolved once at construction, so a locale change after the holder is created is not
     * reflected in the flag icon until a new holder is built.
     */
    private val locale: Locale = LocaleProvider.resolveDefault()
    private val userLiveData = userSource.user
    private val gatewayTypeLiveData = othersSource.getPaymentGatewayType()
    private val hasSavedCardsLiveData = othersSource.getHasSavedCards()

    /**
     * Holds the latest combined values; each source callback copies the other two fields from the
     * previous value, so no input is lost when another one updates.
     */
    private val cardsConfigLiveData = MediatorLiveData<PaymentCardsConfig>()

    /**
     * Shows at most one forget button per gateway: ADYEN uses the separate saved-cards flag, while
     * CSOB reads hasSavedCard from the user detail. Both flags must be exactly true, so a null
     * counts as hidden; any other gateway type, including a null one, leaves visibility unchanged.
     */
    private val configObserver = Observer<PaymentCardsConfig> {
        when (it.gatewayType) {
            PaymentGatewayType.ADYEN -> {
                binding.userProfileOthersForgetAdyenCards.isVisible = it.hasSavedCards == true
                binding.userProfileOthersForgetCard.isGone = true
            }
            PaymentGatewayType.CSOB -> {
                binding.userProfileOthersForgetCard.isVisible = it.userDetail?.hasSavedCard == true
                binding.userProfileOthersForgetAdyenCards.isGone = true
            }
            PaymentGatewayType.UNKNOWN -> {
                binding.userProfileOthersForgetCard.isGone = true
                binding.userProfileOthersForgetAdyenCards.isGone = true
            }
            else -> {}
        }
    }

    /**
     * Each source rebuilds the config from the current value. For example, if the gateway ADYEN
     * arrives first, the config becomes (ADYEN, null, null) and the Adyen button hides. A later
     * saved-cards value of true yields (ADYEN, null, true) and shows it.
     */
    override fun attach() {
        cardsConfigLiveData.addSource(userLiveData) {
            // A null Resource or null data leaves userDetail null, which hides the CSOB
            // forget-card button.
            val user = it?.peek(UserExtractor)
            val config = cardsConfigLiveData.value
            cardsConfigLiveData.value = PaymentCardsConfig(config?.gatewayType, user, config?.hasSavedCards)
        }
        cardsConfigLiveData.addSource(gatewayTypeLiveData) {
            val config = cardsConfigLiveData.value
            cardsConfigLiveData.value = PaymentCardsConfig(it, config?.userDetail, config?.hasSavedCards)
        }
        cardsConfigLiveData.addSource(hasSavedCardsLiveData) {
            val config = cardsConfigLiveData.value
            cardsConfigLiveData.value = PaymentCardsConfig(config?.gatewayType, config?.userDetail, it)
        }

        // This observer is not tied to a lifecycle, so it keeps firing until detach() removes it.
        cardsConfigLiveData.observeForever(configObserver)
    }

    /**
     * Removing the sources also allows a later attach(). MediatorLiveData rejects re-adding a
     * source with a different observer, and attach() creates new lambdas each time.
     */
    override fun detach() {
        cardsConfigLiveData.removeSource(userLiveData)
        cardsConfigLiveData.removeSource(gatewayTypeLiveData)
        cardsConfigLiveData.removeSource(hasSavedCardsLiveData)
        cardsConfigLiveData.removeObserver(configObserver)
    }

    /**
     * The cast throws ClassCastException for any other item type; position and payload are
     * ignored, since the row has no per-item data.
     */
    override fun bind(item: ListItem, position: Int, payload: Parcelable?) {
        item as ProfileListItem.ProfileListItem8
        bind()
    }

    private fun bind() {
        // Fills the version format string with fixed version name and code values rather than
        // reading them at runtime.
        binding.appVersion.text = context.getString(
            R.string.help_app_version_formatted,
            "5.17.5",
            564
        )
        // Listeners are reset on every bind; each one only forwards the tap to the shared
        // ProfileActions.
        binding.userProfileOthersLogout.setOnClickListener { othersActionsClickListener.onLogOut() }
        binding.userProfileOthersDeleteAccount.setOnClickListener { othersActionsClickListener.onDeleteProfile() }
        binding.userProfileOthersForgetCard.setOnClickListener { othersActionsClickListener.onForgetCard() }
        binding.userProfileOthersForgetAdyenCards.setOnClickListener { othersActionsClickListener.onForgetAdyenCards() }
        binding.userProfileOthersCommunication.setOnClickListener { othersActionsClickListener.onCommunication() }
        binding.userProfileOthersLegal.setOnClickListener { othersActionsClickListener.onLegal() }
        binding.userProfileOthersApplyVoucher.setOnClickListener { othersActionsClickListener.onApplyVoucher() }

        binding.userProfileLanguageSelector.apply {
            setOnClickListener {
                othersActionsClickListener.onChangeLanguage()
            }
            // The flag comes from the locale captured at construction, looked up by language and
            // country codes.
            setIconResource(
                LocaleIconResolver.languageOf(
                    locale.language.toString(),
                    locale.country.toString()
                ).flagResId
            )

            setText(R.string.change_language_profile_button)
        }

        binding.userProfileOthersCommunication.isVisible = isSezamo
    }

    /**
     * Creates rows for view type 8, passing the same sources and actions instance to every holder
     * it builds.
     */
    class OthersViewHolderFactory(
        private val userSource: UserSource,
        private val othersSource: CardSettingsSource,
        private val onActionsClickListener: ProfileActions
    ) : ViewHolderFactory {

        override fun matchesViewType(type: Int): Boolean =
            type == 8

        /**
         * Views are looked up one by one in a fixed order. missingId is advanced before each
         * lookup, so the thrown error names the first view that is absent.
         */
        override fun createViewHolder(inflater: LayoutInflater, parent: RecyclerView): ViewHolder<ListItem> {
            val view = inflater.inflate(R.layout.list_item_user_profile_others, parent, false)
            // Tracks the id being looked up so a missing view can be reported by name
            var missingId = R.id.appVersion
            val appVersion = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.appVersion)
            if (appVersion != null) {
                missingId = R.id.userProfileLanguageSelector
                val languageSelector =
                    ViewBindings.findChildViewById<MaterialButton>(view, R.id.userProfileLanguageSelector)
                if (languageSelector != null) {
                    missingId = R.id.userProfileOthersApplyVoucher
                    val applyVoucher =
                        ViewBindings.findChildViewById<MaterialButton>(view, R.id.userProfileOthersApplyVoucher)
                    if (applyVoucher != null) {
                        missingId = R.id.userProfileOthersCommunication
                        val communication =
                            ViewBindings.findChildViewById<MaterialButton>(view, R.id.userProfileOthersCommunication)
                        if (communication != null) {
                            missingId = R.id.userProfileOthersDeleteAccount
                            val deleteAccount =
                                ViewBindings.findChildViewById<MaterialButton>(view, R.id.userProfileOthersDeleteAccount)
                            if (deleteAccount != null) {
                                missingId = R.id.userProfileOthersForgetAdyenCards
                                val forgetAdyenCards =
                                    ViewBindings.findChildViewById<MaterialButton>(view, R.id.userProfileOthersForgetAdyenCards)
                                if (forgetAdyenCards != null) {
                                    missingId = R.id.userProfileOthersForgetCard
                                    val forgetCard =
                                        ViewBindings.findChildViewById<MaterialButton>(view, R.id.userProfileOthersForgetCard)
                                    if (forgetCard != null) {
                                        missingId = R.id.userProfileOthersLegal
                                        val legal =
                                            ViewBindings.findChildViewById<MaterialButton>(view, R.id.userProfileOthersLegal)
                                        if (legal != null) {
                                            missingId = R.id.userProfileOthersLogout
                                            val logout =
                                                ViewBindings.findChildViewById<MaterialButton>(view, R.id.userProfileOthersLogout)
                                            if (logout != null) {
                                                missingId = R.id.userProfileOthersTitle
                                                val title =
                                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.userProfileOthersTitle)
                                                if (title != null) {
                                                    // The inflated root must be a ConstraintLayout; any
                                                    // other root type throws ClassCastException here.
                                                    val binding = ListItemUserProfileOthersBinding(
                                                        view as ConstraintLayout,
                                                        appVersion,
                                                        languageSelector,
                                                        applyVoucher,
                                                        communication,
                                                        deleteAccount,
                                                        forgetAdyenCards,
                                                        forgetCard,
                                                        legal,
                                                        logout,
                                                        title
                                                    )
                                                    return UserProfileOthersViewHolder(
                                                        binding,
                                                        onActionsClickListener,
                                                        othersSource,
                                                        userSource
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
            // Reached only when one of the lookups returned null; getResourceName turns the id
            // into its resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }
}
