package cz.ixlatia.app.ui.order

import org.koin.android.ext.android.getKoinScope
import android.content.ComponentCallbacks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import cartdata.buildCartUri
import androidx.lifecycle.asLiveData
import androidx.lifecycle.repeatOnLifecycle
import com.sezamo.app.R
import com.sezamo.app.databinding.ScreenOrderReviewBinding
import cz.ixlatia.app.repositories.PaymentTypeSelector
import app.order.options.Payment
import cz.ixlatia.app.ui.NavigationFragment
import app.mapper.mapType
import cz.ixlatia.app.utils.observeResult
import cz.ixlatia.app.vm.order.handleDirectPaymentResult
import cz.ixlatia.domain.model.order.OrderSummary
import cz.ixlatia.domain.model.order.PaymentType
import cz.ixlatia.framework.showUiStateSnackbar
import cz.ixlatia.framework.showSnackbar
import app.order.options.PaymentMode
import cz.ixlatia.app.payment.PaymentState
import cz.ixlatia.app.payment.OrderPaymentProvider
import cz.ixlatia.app.payment.PayLaterProvider
import cz.ixlatia.app.payment.WelvavioWalletPaymentProvider
import cz.ixlatia.app.repositories.PaymentProviderCommand
import cz.ixlatia.app.repositories.PaymentProviderStore
import cz.ixlatia.common.ConsumableEvent
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import json.AppObjectMapper
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.CreationExtras
import cz.ixlatia.app.ui.apprating.AppRatingManager
import cz.ixlatia.app.vm.PaymentUriViewModel
import cz.ixlatia.app.vm.address.DestinationSelectionViewModel
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import cz.ixlatia.app.vm.order.AgreementsValidator
import kotlin.jvm.internal.FunctionAdapter
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier

class OrderReviewFragment : NavigationFragment() {

    private var viewBinding: ScreenOrderReviewBinding? = null

    /** The screen's views, from onCreateView to onDestroyView. */
    val binding: ScreenOrderReviewBinding get() = viewBinding!!

    /** The agreements' lists: the top section's (news) and the bottom section's (the order's terms). */
    val primaryAdapter = lazy(LazyThreadSafetyMode.NONE) { AgreementsAdapter(AgreementCheckListener(this)) }
    val secondaryAdapter = lazy(LazyThreadSafetyMode.NONE) { AgreementsAdapter(AgreementCheckListener(this)) }

    /** The review's sections by type; at most one is open for editing. */
    var sectionManager = SectionManager(null)

    /** Receives the paid order and opens its confirmation. */
    fun interface PaymentCallback {
        fun onPaymentSuccess(summary: OrderSummary)
    }

    val paymentCallback = PaymentCallback { summary ->
        navController().navigate(R.id.toOrderSuccess, bundleOf("summary" to AppObjectMapper.createMapper().writeValueAsString(summary)))
    }

    /** The screen's view models and rating manager, resolved on first use by the factories below. */
    val viewModel: OrderReviewViewModel by lazy(LazyThreadSafetyMode.NONE, OrderReviewViewModelFactory(this, OrderReviewOwnerProvider(this)))

    val destinationViewModel: DestinationSelectionViewModel by lazy(LazyThreadSafetyMode.NONE, DestinationViewModelFactory(this, DestinationOwnerProvider(this)))

    val paymentUriViewModel: PaymentUriViewModel by lazy(LazyThreadSafetyMode.NONE, PaymentUriViewModelFactory(this, ActivityOwnerProvider(this)))

    val appRatingManager: AppRatingManager by lazy(LazyThreadSafetyMode.NONE, AppRatingManagerInjector(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScreenOrderReviewBinding.inflate(inflater, container, false).also { viewBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delivery step: the review's destination, a tab per delivery type and the customer's destinations to pick from.
        sectionManager.register(DestinationSection(view.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.destinationSection)!!, viewModel, DestinationHandler(this)))
        // The contacts step: the form's name, phone, e-mail and company details go to the shop on save.
        sectionManager.register(CustomerInfoSection(view.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.customerInfoSection)!!, viewModel, SectionItemListener(this)))
        // The payment step: its header's edit button opens the offered payment methods.
        sectionManager.register(OrderPaymentSection(view.findViewById(R.id.paymentSection), viewModel, PaymentMethodListener(this)))
        // The packaging step: the chosen packaging goes to the shop at once.
        sectionManager.register(PackagingSection(view.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.packagingSection)!!, viewModel, PackagingListener(this), SectionAnnouncementListener()))
        // The courier step: the note, the tip and the call choice go to the shop on save.
        sectionManager.register(CourierInfoSection(view.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.courierInfoSection)!!, viewModel, CourierInfoListener(this)))
        // The delivery slot step: the chosen slot, and the destination's days and slots to pick another from.
        sectionManager.register(DeliveryTimeHolder(view.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.deliveryTimeSection)!!, viewModel, DeliveryTimeCallbacks(this), ReviewUpsellProvider(this), UpsellCallbacks(this)))
        // The total above the order button; its link opens the price breakdown (LiveDataClickSpan).
        viewModel.priceComposition.observe(viewLifecycleOwner) { it.get()?.let(::showPriceSummary) }
        // The payment's messages, one info box each under the payment step.
        viewModel.paymentData.observe(viewLifecycleOwner) { it.get()?.let(PaymentInfoBoxesRenderer(this)) }
        // The agreements: the review's, with the customer's checks, in the top and bottom lists.
        (binding.agreementTopSection.contentView as androidx.recyclerview.widget.RecyclerView).adapter = primaryAdapter.value
        binding.agreementBottomSection.adapter = secondaryAdapter.value
        cz.ixlatia.common.fromPublisher(viewModel.agreementsState.map(cz.ixlatia.app.repositories.ResponseMapper(2)))
            .observe(viewLifecycleOwner) { agreements -> (agreements as cz.ixlatia.domain.common.Optional<*>).get()?.let { AgreementsObserver(this)(it as app.agreement.model.ItemsByTypeProvider) } }
        // The order button: the merged ActionDispatchClickListener (kind 5) until it compiles.
        binding.submitButton.setOnClickListener { submitOrder(false) }
        val coordinator = viewModel.orderCoordinator
        // Back from the bank's page, the shop is asked whether the order is paid.
        observeResult(DirectPaymentResultBundleConverter(), navController()) { result ->
            coordinator.scope.launch { coordinator.handleDirectPaymentResult(result) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                coordinator.uiState.collect { state ->
                    ViewModelCallbackLambda(this@OrderReviewFragment)(state)
                    state.error?.handleIfNotHandled { it.showUiStateSnackbar(view) }
                }
            }
        }
    }

    /** The view model under the name the review's click spans call it by. */
    fun getOrderViewModel() = viewModel

    /** Shows the review's total and the link to its breakdown. */
    fun showPriceSummary(composition: app.order.options.OrderPriceComposition) {
        val total = composition.totalPrice.price ?: return
        val link = getString(R.string.order_dialog_price_composition_title)
        val text = android.text.SpannableString(cz.ixlatia.common.CurrencyFormatter.formatPrice(total.amount, total.currency) + "  " + link)
        text.setSpan(LiveDataClickSpan(this), text.length - link.length, text.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val summary = requireView().findViewById<android.widget.TextView>(R.id.priceSummary)!!
        summary.text = text
        summary.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    /** Submits the order with the payment type the review has selected (UNKNOWN when none). */
    fun submitOrder(isWeblock: Boolean) {
        // Every mandatory agreement must be checked; the unchecked ones are marked and nothing is sent.
        val agreements = viewModel.orderRepository.orderReviewSubject.value?.get()?.agreementSection
        if (agreements != null && AgreementsValidator(viewModel).invoke(agreements) == false) return
        val paymentType = viewModel.orderRepository.orderReviewSubject.value?.peek(PaymentTypeSelector) ?: PaymentType.UNKNOWN
        // The types the delegate doesn't pay (it pays the bank transfer) go through their payment
        // provider, whose states the screen handles (PaymentStatusHandler).
        paymentProvider(paymentType)?.let { return payWith(it) }
        val coordinator = viewModel.orderCoordinator
        coordinator.scope.launch { coordinator.submitOrder(paymentType, isWeblock) }
    }

    /** Hands the payment provider's states to this screen (PaymentStatusHandler). */
    val paymentProviderController by lazy(LazyThreadSafetyMode.NONE) { PaymentProviderController(viewModel, ReviewActions(this), this) }

    /**
     * The provider that pays [type], as PaymentMethodSelector picks it: pay-later for cash, card on
     * delivery and bill, the wallet's own provider, the drop-in's for the card online; none for the
     * bank transfer, which the delegate pays.
     */
    fun paymentProvider(type: PaymentType): OrderPaymentProvider? {
        val repository = viewModel.orderRepository
        return when (type) {
            PaymentType.BILL, PaymentType.CARD_ON_PLACE, PaymentType.CASH -> PayLaterProvider(repository.api)
            PaymentType.WELVAVIO -> WelvavioWalletPaymentProvider(repository.api, viewModel.configRepository)
            // the card online, paid in the drop-in (the selector's non-one-click card branch)
            PaymentType.ADYEN -> cz.ixlatia.app.payment.AdyenDropInPaymentProvider(repository.api)
            // no method chosen: the selector's UnsupportedPaymentProvider, which submits nothing
            PaymentType.UNKNOWN -> cz.ixlatia.app.payment.UnsupportedPaymentProvider(repository.api)
            else -> null
        }
    }

    /**
     * Pays the reviewed order with [provider]: it submits the order and goes on as the order's
     * payment asks (the wallet's check, which the status handler starts, confirms the wallet's
     * payment); a paid order's summary is fetched (the repository's PaymentStatusHandler) and the
     * cart emptied (PaymentEventHandler), and the status handler opens its confirmation.
     */
    fun payWith(provider: OrderPaymentProvider) {
        val repository = viewModel.orderRepository
        val review = repository.orderReviewSubject.value?.get() ?: return
        PaymentProviderStore(repository)(provider)
        // The one-click option is read only by the card branches.
        val handler = OneClickOptionHandler(this, PaymentMode.DROP_IN)
        @Suppress("UNCHECKED_CAST")
        viewModel.paymentDisposable = (PaymentProviderCommand(false, review)(provider) as Flowable<PaymentState>)
            // The provider hands each state on twice (its submit flow and its own chain both
            // publish it); the app's submit chain (OrderReviewSubmitConsumer) drops the repeat, or
            // the wallet's check would start twice.
            .distinctUntilChanged()
            .switchMap { cz.ixlatia.app.repositories.PaymentStatusHandler(repository)(it) as Flowable<PaymentState> }
            .doOnNext { cz.ixlatia.app.repositories.PaymentEventHandler(repository)(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handler(ConsumableEvent(it)) }
    }

    /** What the payment's states do on this screen. */
    class ReviewActions(private val fragment: OrderReviewFragment) : OrderActionListener {
        override fun onError(str: String) = fragment.requireView().showSnackbar(str)
        override fun onMessage(str: String) = fragment.requireView().showSnackbar(str)
        override fun onOrderLoaded(orderSummary: OrderSummary?) {
            orderSummary?.let(fragment.paymentCallback::onPaymentSuccess)
        }
        override fun onLoadStarted() = Unit
        override fun onRetry() = Unit
    }

    /**
     * The payment step's choices: a chosen method goes to the shop (the review's own selection
     * coming back is not sent again), and the bank transfer's link opens its supported banks.
     */
    class PaymentMethodListener(private val fragment: OrderReviewFragment) : OrderPaymentSection.PaymentListener {
        override fun onPaymentSelected(payment: Payment?) {
            val data = fragment.viewModel.paymentData.value?.get()
            if (payment != null && payment != data?.selectedPayment) {
                fragment.viewModel.updatePayment(payment, data?.printDeliveryNote ?: false)
            }
        }

        override fun onPaymentInfoClicked(view: View) {
            SupportedBanksBottomSheetDialog().show(fragment.childFragmentManager, null)
        }

        override fun onRememberCardChanged(view: View, payment: Payment?, isChecked: Boolean) {
            fragment.viewModel.updatePayment(payment?.copy(rememberCard = isChecked, useRememberedCard = isChecked),
                fragment.viewModel.paymentData.value?.get()?.printDeliveryNote ?: false)
        }
    }

    /**
     * The delivery step's choices: a picked destination goes to the cart as the address list sends
     * it (the cart's check first; a conflict opens the conflict screen) and the review is loaded
     * again before the section closes (DestinationCheckObserver); a row's action deletes that
     * destination and the list is loaded again; the add button opens the address setup; close
     * returns the section to its summary.
     */
    class DestinationHandler(private val fragment: OrderReviewFragment) : DestinationSection.DestinationListener {
        override fun onCloseClicked() {
            fragment.sectionManager.sections[OrderSection.Destination]?.let { fragment.sectionManager.select(it, ViewMode.View, true) }
        }

        override fun onDestinationTypeSelected(type: cz.ixlatia.app.models.Destination.Type, destination: cz.ixlatia.app.models.Destination?) {
            destination ?: return
            fragment.viewModel.disposables.add(
                fragment.viewModel.deliveryRepository.setDestinationType(type, destination.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ resource ->
                        if (resource is cz.ixlatia.domain.common.Resource.Error) showSaveError(fragment, resource.message)
                        else fragment.sectionManager.sections[OrderSection.Destination]?.onTypeChanged(type)
                    }, { showSaveError(fragment, it.message) })
            )
        }

        override fun onAddAddressClicked() {
            fragment.navController().navigate(R.id.toAddressType)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onDestinationSelected(destination: cz.ixlatia.app.models.Destination?) {
            destination ?: return
            // The shop's own store first, as the address list picks it.
            val store = destination.stores.firstOrNull { it.type == cz.ixlatia.domain.model.store.StoreType.IXLATIA } ?: destination.stores.firstOrNull() ?: return
            val orderRepository = fragment.viewModel.orderRepository
            val check = fragment.viewModel.deliveryRepository
                .observeCartCompatibility(store.storeId, destination.id, destination.type.mapType(), emptyList())
                .flatMap { resource ->
                    // A changed destination reloads the review, so the section closes on the new one.
                    if (resource is cz.ixlatia.domain.common.Resource.Success && resource.data is cz.ixlatia.app.models.DestinationCheckResult.Changed)
                        orderRepository.observeOrderSummary().ignoreElements().onErrorComplete().toSingleDefault(resource)
                    else io.reactivex.Single.just(resource)
                } as io.reactivex.Single<cz.ixlatia.domain.common.Resource<cz.ixlatia.app.models.DestinationCheckResult>>
            val result = cz.ixlatia.common.fromPublisher(check.toFlowable().startWith(cz.ixlatia.domain.common.Resource.Processing<cz.ixlatia.app.models.DestinationCheckResult>()))
            result.observe(fragment.viewLifecycleOwner, DestinationCheckObserver(result, fragment))
        }
    }

    /** The packaging step's choices: a picked type is sent; the section follows the answer (PackagingObserver). */
    class PackagingListener(private val fragment: OrderReviewFragment) : PackagingSection.PackagingActionListener {
        override fun onPackagingSelected(packaging: app.checkout.model.PackagingType) {
            val result = fragment.viewModel.updatePackaging(packaging)
            result.observe(fragment.viewLifecycleOwner, PackagingObserver(result, fragment))
        }

        override fun onSectionEdit() {
            fragment.sectionManager.sections[OrderSection.Packaging]?.let { fragment.sectionManager.select(it, ViewMode.Edit, true) }
        }
    }

    /**
     * The contacts step's save: the form's contacts are sent; the section follows the answer
     * (CustomerInfoObserver: closed on success, a login offer when a guest's e-mail has an account).
     */
    class SectionItemListener(private val fragment: OrderReviewFragment) : CustomerInfoSection.CustomerInfoListener {
        override fun onInfoChanged(view: View, customerInfo: app.order.options.CustomerInfo?) {
            customerInfo ?: return
            val result = fragment.viewModel.updateCustomerInfo(customerInfo)
            result.observe(fragment.viewLifecycleOwner, CustomerInfoObserver(result, fragment, customerInfo))
        }
    }

    /** The courier step's save: the form's note, tip and call choice are sent; the section closes and follows the answer. */
    class CourierInfoListener(private val fragment: OrderReviewFragment) : CourierInfoSection.CourierTipCallback {
        override fun onTipChanged(courierInfo: app.order.options.CourierInfo) {
            val result = fragment.viewModel.updateCourierInfo(courierInfo)
            result.observe(fragment.viewLifecycleOwner, CourierInfoObserver(result, fragment))
        }
    }

    /**
     * The delivery slot step's choices: its select button opens the step's slot editor; a picked
     * slot (a day's slot, a preselected one or the express slot) goes to the shop and the step
     * closes on the answer (DeliveryTimeObserver); a restricted product the customer removes
     * leaves the cart and the editor's slots load again; announcement links open as the app opens
     * links.
     */
    class DeliveryTimeCallbacks(private val fragment: OrderReviewFragment) : DeliveryTimeHolder.DeliveryTimeListener {
        private val section get() = fragment.sectionManager.sections[OrderSection.DeliveryTime] as DeliveryTimeHolder?

        override fun onSelectSlotRequested() {
            section?.let { fragment.sectionManager.select(it, ViewMode.Edit, true) }
        }

        override fun onTimeSlotSelected(timeSlot: cz.ixlatia.domain.model.slots.TimeSlot) {
            val result = fragment.viewModel.updateTimeSlot(timeSlot)
            result.observe(fragment.viewLifecycleOwner, DeliveryTimeObserver(result, fragment))
        }

        /** The express row carries its slot (showExpressSlot); picking the row picks that slot. */
        override fun onExpressSlotSelected() {
            val slot = section?.expandedHolder?.binding?.expressSlot?.divider?.tag as cz.ixlatia.domain.model.slots.TimeSlot? ?: return
            onTimeSlotSelected(slot)
        }

        /** The review keeps its slot until another is picked; clearing the express row sends nothing. */
        override fun onExpressSlotCleared() = Unit

        /** The next day's tab is already selected (xl.ClickHandler kind 1); its slots show on selection. */
        override fun onShowNextDay() = Unit

        override fun onAnnouncementAction(action: String) = openLink(action)

        override fun onAnnouncementDismiss(id: String) = openLink(id)

        private fun openLink(link: String) {
            app.deeplink.DeeplinkRegistry.createFromUrl(link)?.uri?.let { fragment.paymentUriViewModel.postUri(false, it) }
        }

        /** A restricted product removed: it leaves the cart, then the days' slots load again. */
        override fun onSlotDeselected(restrictedProduct: cz.ixlatia.app.ui.timeslots.RestrictedProduct) {
            val viewModel = fragment.viewModel
            viewModel.disposables.add(
                viewModel.cartUseCase.removeProduct(cz.ixlatia.domain.model.CartSource.Cart, cz.ixlatia.app.user.cart.CartKey.Product(restrictedProduct.id, 0L))
                    .filter { it !is cz.ixlatia.domain.common.Resource.Processing<*> }
                    .firstElement()
                    .flatMapCompletable { viewModel.observeOrderResult() }
                    .subscribe({}, { showSaveError(fragment, it.message) })
            )
        }

        /** A restricted product kept: it stays in the cart, nothing is sent. */
        override fun onSlotSelected(restrictedProduct: cz.ixlatia.app.ui.timeslots.RestrictedProduct) = Unit
    }

    /** The slot editor's upsell products, as the product list use case offers them. */
    class ReviewUpsellProvider(private val fragment: OrderReviewFragment) : cz.ixlatia.app.ui.cart.adapter.UpsellProvider {
        override fun getUpsellProducts(productId: Long, priceType: cz.ixlatia.domain.model.PriceType): androidx.lifecycle.LiveData<cz.ixlatia.domain.common.Resource<cz.ixlatia.domain.model.upsell.UpsellProductData>> {
            val useCase = org.koin.core.context.GlobalContext.get().get<cz.ixlatia.framework.usecases.product.ProductListUseCase>()
            @Suppress("UNCHECKED_CAST")
            return useCase.getUpsellProducts(productId, priceType).asLiveData(fragment.viewModel.viewModelScope.coroutineContext) as androidx.lifecycle.LiveData<cz.ixlatia.domain.common.Resource<cz.ixlatia.domain.model.upsell.UpsellProductData>>
        }
    }

    /**
     * The slot editor's upsell rows: a product's quantity goes to the cart, a tap opens the
     * product's link; the review lists no cart rows, so the cart rows' own actions do nothing here.
     */
    class UpsellCallbacks(private val fragment: OrderReviewFragment) : cz.ixlatia.app.ui.cart.adapter.CartAdapter.CartListener {
        override fun onQuantityChanged(quantity: Int, cartSource: cz.ixlatia.domain.model.CartSource, productRoot: cz.ixlatia.domain.model.product.ProductRoot) {
            val viewModel = fragment.viewModel
            viewModel.disposables.add(
                viewModel.cartUseCase.setQuantity(quantity, cartSource, cz.ixlatia.app.user.cart.CartKey.Product(productRoot.productId, productRoot.priceId))
                    .subscribe({}, { showSaveError(fragment, it.message) })
            )
        }

        override fun onItemSelected(productQuantityData: product.data.ProductQuantityData) {
            productQuantityData.buildCartUri()?.let { fragment.paymentUriViewModel.postUri(false, it) }
        }

        override fun onProductNoteChanged(productRoot: cz.ixlatia.domain.model.product.ProductRoot, note: String) = Unit
        override fun onProductRemoved(productRoot: cz.ixlatia.domain.model.product.ProductRoot, cartSource: cz.ixlatia.domain.model.CartSource) =
            onQuantityChanged(0, cartSource, productRoot)
        override fun onProductTap(item: app.cart.items.CartItem.ProductItem) = Unit
        override fun onSimilarProductsClick(item: app.cart.items.CartItem.ProductItem) = Unit
        override fun onProductRemove(item: app.cart.items.CartItem.ProductItem) = Unit
        override fun onProductKeep(item: app.cart.items.CartItem.ProductItem) = Unit
        override fun onProductQuantityChange(item: app.cart.items.CartItem.ProductItem, updateSource: cz.ixlatia.domain.model.CartSource.Cart) = Unit
        override fun onRemoveAll() = Unit
        override fun showMessage(message: String) = Unit
        override fun onSampleRemove(sample: cz.ixlatia.app.user.cart.CartItem.CartItemReview2) = Unit
        override fun onConflictAction(bannerType: app.cart.items.BannerType) = Unit
    }

    /**
     * An agreement's box: the review's item of that id, with the new check, goes to the view
     * model's agreements (which the review's agreements take their checks from).
     */
    class AgreementCheckListener(private val fragment: OrderReviewFragment) : app.agreement.model.CheckListener {
        override fun onCheckedChanged(item: app.agreement.model.AnnouncementItem, checked: Boolean) {
            val review = fragment.viewModel.orderRepository.orderReviewSubject.value?.get() ?: return
            val agreement = review.agreementSection.agreementSections.values.flatMap { it.agreementBlocks }
                .flatMap { it.agreementItem }.firstOrNull { it.id == item.id } ?: return
            val subject = fragment.viewModel.agreementsSubject
            subject.onNext(subject.value.orEmpty().filter { it.id != item.id } + agreement.copy(checked = checked, isUncheckedMandatory = false))
        }
    }

    /** The sections' announcements carry no action on the review. */
    class SectionAnnouncementListener : cz.ixlatia.ds.components.announcement.AnnouncementView.AnnouncementActionListener {
        override fun onAnnouncementViewed(view: View, announcement: cz.ixlatia.ds.components.announcement.Announcement) {}
        override fun onAnnouncementClicked(announcement: cz.ixlatia.ds.components.announcement.Announcement?) {}
        override fun onButtonLinkClicked(url: String) {}
        override fun onTextLinkClicked(url: String) {}
    }

    companion object {
        /** A section's save failed: the shop's message, else the generic error. */
        fun showSaveError(fragment: OrderReviewFragment, message: String?) {
            val view = fragment.view ?: return
            if (message.isNullOrEmpty()) com.google.android.material.snackbar.Snackbar.make(view, R.string.error_unexpected, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
            else com.google.android.material.snackbar.Snackbar.make(view, message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Returns the fragment itself, so the view model lives in this fragment's store.
     */
    class OrderReviewOwnerProvider(private val fragment: Fragment) : () -> Any? {
        public override fun invoke(): Any? {
            return this.fragment;
        }
    }

    /**
     * Resolves the view model through KoinResolver with no qualifier or parameters; the owner must
     * be a ViewModelStoreOwner or the cast throws.
     */
    class OrderReviewViewModelFactory(private val fragment: Fragment, ownerProducer: OrderReviewOwnerProvider) : () -> OrderReviewViewModel {

        private val qualifier: Qualifier? = null;

        private val ownerProducer: () -> Any? = ownerProducer;

        private val extrasProducer: (() -> CreationExtras?)? = null;

        private val parameters: (() -> org.koin.core.parameter.ParametersHolder)? = null;

        @OptIn(KoinInternalApi::class)
        public override fun invoke(): OrderReviewViewModel {
            // With no extras producer, the fragment's default creation extras are used.
            return resolveViewModel(OrderReviewViewModel::class, (this.ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore, null, this.extrasProducer?.invoke() ?: this.fragment.defaultViewModelCreationExtras, this.qualifier, this.fragment.getKoinScope(), this.parameters);
        }
    }

    class DestinationOwnerProvider(private val fragment: Fragment) : () -> Any? {
        public override fun invoke(): Any? {
            return this.fragment;
        }
    }

    class DestinationViewModelFactory(private val fragment: Fragment, ownerProducer: DestinationOwnerProvider) : () -> DestinationSelectionViewModel {

        private val qualifier: Qualifier? = null;

        private val ownerProducer: () -> Any? = ownerProducer;

        private val extrasProducer: (() -> CreationExtras?)? = null;

        private val parameters: (() -> org.koin.core.parameter.ParametersHolder)? = null;

        @OptIn(KoinInternalApi::class)
        public override fun invoke(): DestinationSelectionViewModel {
            return resolveViewModel(DestinationSelectionViewModel::class, (this.ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore, null, this.extrasProducer?.invoke() ?: this.fragment.defaultViewModelCreationExtras, this.qualifier, this.fragment.getKoinScope(), this.parameters);
        }
    }

    /**
     * The owner is the activity, so every owner using that activity's store gets the same
     * PaymentUriViewModel.
     */
    class PaymentUriViewModelFactory(private val fragment: Fragment, ownerProducer: ActivityOwnerProvider) : () -> PaymentUriViewModel {

        private val qualifier: Qualifier? = null;

        private val ownerProducer: () -> Any? = ownerProducer;

        private val extrasProducer: (() -> CreationExtras?)? = null;

        private val parameters: (() -> org.koin.core.parameter.ParametersHolder)? = null;

        @OptIn(KoinInternalApi::class)
        public override fun invoke(): PaymentUriViewModel {
            return resolveViewModel(PaymentUriViewModel::class, (this.ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore, null, this.extrasProducer?.invoke() ?: this.fragment.defaultViewModelCreationExtras, this.qualifier, this.fragment.getKoinScope(), this.parameters);
        }
    }

    class ActivityOwnerProvider(private val fragment: Fragment) : () -> Any? {
        public override fun invoke(): Any? {
            // requireActivity throws if the fragment is not attached to an activity.
            return this.fragment.requireActivity();
        }
    }

    /**
     * Equality and hash follow the wrapped callback, so two wrappers around the same lambda
     * compare equal.
     */
    class CallbackObserver(private val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

        public override fun getFunctionDelegate(): Function<*> {
            return this.callback;
        }

        public override fun equals(other: Any?): Boolean {
            val cond: Boolean;
            // Any object that is both Observer and FunctionAdapter is compared by the function its getFunctionDelegate() returns.
            if (other is Observer<*> && other is FunctionAdapter) {
                cond = this.callback == other.functionDelegate;
            } else {
                cond = false;
            };
            return cond;
        }

        public override fun hashCode(): Int {
            return this.callback.hashCode();
        }

        public override fun onChanged(value: Any?) {
            this.callback.invoke(value);
        }
    }

    class AppRatingManagerInjector(private val callbacks: ComponentCallbacks) : () -> AppRatingManager {

        private val qualifier: Qualifier? = null;

        private val parameters: (() -> org.koin.core.parameter.ParametersHolder)? = null;

        @OptIn(KoinInternalApi::class)
        public override fun invoke(): AppRatingManager {
            // AppRatingManager is looked up from callbacks.getKoinScope(), with no qualifier or
            // parameters.
            return this.callbacks.getKoinScope().get(AppRatingManager::class, this.qualifier, this.parameters);
        }
    }
}
