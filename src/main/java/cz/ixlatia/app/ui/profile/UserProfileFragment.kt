package cz.ixlatia.app.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.homepage.ItemAdapter
import cz.ixlatia.domain.model.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import orders.OrderVo
import placeholders.PlaceholdersState
import app.livedata.ForwardingLiveData
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.help.openEmail
import cz.ixlatia.app.ui.help.openWhatsApp
import android.widget.Toast
import cz.ixlatia.app.vm.profile.CommunicationSettingsUrlCoroutine
import cz.ixlatia.app.vm.profile.ForgetCardCoroutine
import cz.ixlatia.app.vm.profile.UserProfileViewModel
import cz.ixlatia.app.vm.profile.cardList.PaymentCardListViewModel
import cz.ixlatia.common.observeUntilFalse
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.User
import cz.ixlatia.domain.model.config.CustomerCare
import cz.ixlatia.domain.model.config.PaymentGatewayType
import io.reactivex.Observable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import databinding.ScreenUserProfileBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's profile: the header with name, e-mail, phone and picture, and the list of profile rows
 * (personal info, reusable bags, order history, addresses, premium, baby club, settings, help,
 * logout). The rows, the header and the one-off events (country change, forgotten card, links)
 * arrive in the view model's state and are applied by UserProfileStateHandler.
 */
class UserProfileFragment : NavigationFragment(), ProfileActions, UserSource, CardSettingsSource, FeedbackActionsClickListener,
    CreditsSource, PlaceholderSource, BuyCreditsClickListener, CompletedOrdersSource,
    UpcomingOrderSource, UpcomingOrderClickListener, ProfileAddressSource, AddressRowListener,
    ReusableBagsSource, ReusableBagsCallbacks, BabyClubInfoSource, BabyClubButtonListener {

    @get:JvmName("profileViewModel")
    val profileViewModel: UserProfileViewModel by viewModel()

    /** The saved cards, for the forget-cards button (Adyen). */
    private val cardsViewModel: PaymentCardListViewModel by viewModel()

    lateinit var binding: ScreenUserProfileBinding

    val adapter = ProfileItemAdapter()

    /** The dialogs and handlers of the profile read the view model through the fragment. */
    fun getProfileViewModel(): UserProfileViewModel = profileViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenUserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar, navController(), null)
        // The enter transition waits until the first rows are in the list.
        postponeEnterTransition()
        adapter.registerFactories(
            UserProfileOthersViewHolder.OthersViewHolderFactory(this, this, this),
            FeedbackViewHolder.FeedbackViewHolderFactory(this),
            ReusableBagsViewHolder.ReusableBagsViewHolderFactory(this, this),
            CreditsViewHolder.CreditsViewHolderFactory(this, this, this),
            OrderHistoryViewHolder.Factory(this, OrderHistoryActions()),
            UpcomingOrdersViewHolder.UpcomingOrdersViewHolderFactory(this, this),
            ProfileAddressViewHolder.ProfileAddressViewHolderFactory(this, this),
            BabyClubViewHolder.BabyClubViewHolderFactory(this, this),
            UserPremiumViewHolder.UserPremiumViewHolderFactory(premiumRow, premiumRow),
            HelpActionsViewHolder.HelpActionsViewHolderFactory(helpRow, helpRow),
            PendingRowFactory,
        )
        binding.userProfileList.adapter = adapter
        binding.userProfileList.setOnScrollChangeListener(PremiumBannerScrollListener(binding.userProfileList, this))
        profileViewModel.state.asLiveData().observe(viewLifecycleOwner, UserProfileStateHandler(this))
    }

    @Suppress("UNCHECKED_CAST")
    override fun getUser() = ForwardingLiveData<Optional<Resource<User>>>(profileViewModel.user as LiveData<Optional<Resource<User>>?>)

    /** The payment gateway of the shop. */
    @Suppress("UNCHECKED_CAST")
    override fun getPaymentGatewayType() = ForwardingLiveData<PaymentGatewayType>((profileViewModel.configRepository.paymentGatewayType as Observable<PaymentGatewayType>).asFlow().asLiveData())

    /** Whether any card is saved (Adyen). */
    @Suppress("UNCHECKED_CAST")
    override fun getHasSavedCards() = ForwardingLiveData<Boolean>(cardsViewModel.cardsLiveData as LiveData<Boolean?>)

    /** The reusable bags' status, for the bags row. */
    @Suppress("UNCHECKED_CAST")
    override fun getReusableBags() = ForwardingLiveData<Any>(profileViewModel.reusableBags as LiveData<Any?>)

    /** The credits row's balance. */
    override fun getCredits() = profileViewModel.credits

    /** The placeholder texts, for the credits row's info. */
    @Suppress("UNCHECKED_CAST")
    override fun getPlaceholdersState() = profileViewModel.cachedUserData as LiveData<Optional<PlaceholdersState>>

    /** The credits row's history button opens the credits screen. */
    override fun onShowCreditHistoryClick() {
        navController().navigate(R.id.toCredits)
    }

    /** Credits are bought with meal vouchers. */
    override fun onBuyCreditsClick() {
        navController().navigate(R.id.toMealVouchers)
    }

    /** The order history row's last completed orders. */
    override fun getCompletedOrders() = profileViewModel.completedOrders

    /** The order history row's buttons and orders. */
    private inner class OrderHistoryActions : OrderHistoryCallbacks {
        /** The empty history's "go shopping" goes to the homepage. */
        override fun onGoShoppingClick() {
            navController().navigate("groceryapp://homepage".toUri())
        }

        /** "All orders" opens the order history. */
        override fun onAllOrdersClick() {
            navController().navigate(R.id.toOrderHistory)
        }

        /** An order opens its detail. */
        override fun onOrderClick(order: OrderVo) {
            navController().navigate(R.id.toOrderDetail, bundleOf("orderId" to order.id))
        }
    }

    /** The upcoming orders row's orders. */
    override fun getLastUpcomingOrder() = profileViewModel.upcomingOrders

    /** An upcoming order opens its detail. */
    override fun onUpcomingOrderClick(order: OrderVo) {
        navController().navigate(R.id.toOrderDetail, bundleOf("orderId" to order.id))
    }

    /** The address row's address: the cart's destination. */
    override fun getAddressInfo() = profileViewModel.addressInfo

    /** The address row opens the saved addresses. */
    override fun onAddressClick() {
        navController().navigate(R.id.toAddressList)
    }

    /** The baby club row's membership. */
    override fun getBabyClubInfo() = profileViewModel.babyClubInfo

    /** The baby club row's button opens the baby club. */
    override fun onBabyClubClick() {
        navController().navigate(R.id.actionToBabyClub)
    }

    /** The premium row's banner and its button. */
    private val premiumRow = PremiumRowActions()

    /** The premium row: the banner for the user's membership; its button opens premium. */
    private inner class PremiumRowActions : PremiumBannerSource, PremiumButtonListener {
        override fun getPremiumBanner() = profileViewModel.premiumBanner

        override fun onPremiumClick() {
            navController().navigate(R.id.actionToPremium)
        }
    }

    /** The help row's contacts: the customer care config. */
    private val helpRow = HelpRowActions()

    /** The help row: its WhatsApp button (onWhatsAppClick) opens the chat; messages and warnings show as toasts. */
    private inner class HelpRowActions : CustomerCareSource, HelpActionsListener {
        @Suppress("UNCHECKED_CAST")
        override fun getCustomerCare() =
            ForwardingLiveData((profileViewModel.configRepository.customerCareConfig as Observable<CustomerCare>).asFlow().asLiveData<CustomerCare?>())

        override fun onWhatsAppClick(message: String?) {
            requireContext().openWhatsApp(message.orEmpty())
        }

        override fun showMessage(message: String?) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

        override fun showWarning(message: String?) = showMessage(message)
    }

    /** The bags row's "more" opens the reusable bags screen. */
    override fun onMoreClick() {
        navController().navigate(R.id.toReusableBagsInfo)
    }

    /** The bags row's edit button: the bags are managed on the same screen. */
    override fun onEditClick() = onMoreClick()

    override fun onLogOut() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.user_profile_logout_dialog_message)
            .setPositiveButton(R.string.bt_ok, LogoutDialogClickListener(this))
            .setNegativeButton(R.string.bt_cancel, null)
            .show()
    }

    override fun onDeleteProfile() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.user_profile_delete_account_dialog_message)
            .setPositiveButton(R.string.bt_ok, UserProfileDialogConfirmClickListener(this))
            .setNegativeButton(R.string.bt_cancel, null)
            .show()
    }

    override fun onForgetCard() {
        profileViewModel.viewModelScope.launch { ForgetCardCoroutine(profileViewModel)() }
    }

    /** One saved card opens its delete dialog, several the card list. */
    override fun onForgetAdyenCards() {
        cardsViewModel.resultState.observeUntilFalse(viewLifecycleOwner, PaymentCardsResultHandler(this))
    }

    override fun onCommunication() {
        profileViewModel.viewModelScope.launch { CommunicationSettingsUrlCoroutine(profileViewModel)() }
    }

    override fun onLegal() {
        navController().navigate(R.id.toLegalDocuments)
    }

    override fun onApplyVoucher() {
        navController().navigate(R.id.toApplyVoucher)
    }

    override fun onChangeLanguage() {
        navController().navigate(R.id.toLanguageSelectorBottomSheet)
    }

    /** Feedback goes by e-mail to the customer care. */
    @Suppress("UNCHECKED_CAST")
    override fun onClick() {
        viewLifecycleOwner.lifecycleScope.launch {
            requireContext().openEmail((profileViewModel.configRepository.customerCareConfig as Observable<CustomerCare>).asFlow().first().email)
        }
    }

    /**
     * The rows whose view holders are not in the build yet (header, personal info, reusable bags,
     * order history, addresses, premium, baby club, help) show as empty rows; registered last, it
     * serves only the types no other factory takes.
     */
    private object PendingRowFactory : ItemAdapter.ViewHolderFactory {
        override fun createViewHolder(inflater: LayoutInflater, parent: RecyclerView): ItemAdapter.ViewHolder<*> =
            object : ItemAdapter.ViewHolder<ListItem>(View(parent.context)) {
                override fun bind(item: ListItem, position: Int, payloads: Parcelable?) = Unit
            }

        override fun matchesViewType(type: Int) = true
    }

    /** A changed country starts the app again from the country choice. */
    fun onChangeCountry() {
        navController().navigate(R.id.toCountrySelect)
    }
}
