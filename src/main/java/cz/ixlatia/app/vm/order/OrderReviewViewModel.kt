package cz.ixlatia.app.vm.order

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import cz.ixlatia.api.FunctionAdapter
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.payment.SectionMapper
import app.order.options.toPaymentData
import app.checkout.model.OrderReview
import cz.ixlatia.app.repositories.OptionalOrderReviewMapper
import cz.ixlatia.app.repositories.BiFunctionAdapter
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.repositories.DestinationTypeFilter
import cz.ixlatia.app.repositories.LastPaymentMethodAndReviewCombiner
import cz.ixlatia.app.repositories.ThrowableLocalizedErrorMapper
import cz.ixlatia.app.repositories.LastPaymentMethodResourceMapper
import cz.ixlatia.app.repositories.OrderReviewRepository
import cz.ixlatia.app.repositories.OptionalBooleanPeek
import cz.ixlatia.app.repositories.TimeSlotRepository
import cz.ixlatia.app.repositories.CartHolder
import cz.ixlatia.app.ui.order.OrderSection
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.cart.CartCombiner
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.order.AgreementItem
import cz.ixlatia.domain.model.order.Agreements
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.app.usecases.order.SubmitDirectPaymentRedirectUseCaseImpl
import cz.ixlatia.framework.usecases.product.ProductFlowUseCase
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import java.util.Collections
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * Exposes the order review screen's state as streams built from the repositories. Subscriptions
 * made in init are kept in disposables and released in onCleared.
 */
class OrderReviewViewModel : ViewModel(), androidx.lifecycle.LifecycleObserver {
    var subscription: io.reactivex.internal.subscribers.LambdaSubscriber<*>? = null
    /**
     * Each dependency is looked up by class and cast. The cast throws ClassCastException if the
     * returned object is of another type.
     */
    val sessionRepository = org.koin.java.KoinJavaComponent.get<Any>(CartHolder::class.java) as CartHolder
    @JvmField val orderRepository = org.koin.java.KoinJavaComponent.get<Any>(OrderReviewRepository::class.java) as OrderReviewRepository
    val pricingRepository = org.koin.java.KoinJavaComponent.get<Any>(TimeSlotRepository::class.java) as TimeSlotRepository
    val addressRepository = org.koin.java.KoinJavaComponent.get<Any>(TimeSlotRepository::class.java) as TimeSlotRepository
    val deliveryRepository = org.koin.java.KoinJavaComponent.get<Any>(DestinationRepository::class.java) as DestinationRepository
    val userSession = org.koin.java.KoinJavaComponent.get<Any>(UserRepository2::class.java) as UserRepository2
    val configRepository = org.koin.java.KoinJavaComponent.get<Any>(ConfigRepository::class.java) as ConfigRepository
    val analyticsTracker = org.koin.java.KoinJavaComponent.get<Any>(analytics.AnalyticsTracker::class.java) as analytics.AnalyticsTracker
    val productUseCase = org.koin.java.KoinJavaComponent.get<Any>(ProductFlowUseCase::class.java) as ProductFlowUseCase
    val cartUseCase = org.koin.java.KoinJavaComponent.get<Any>(CartRepository::class.java) as CartRepository
    val checkoutUseCase = org.koin.java.KoinJavaComponent.get<Any>(SubmitDirectPaymentRedirectUseCaseImpl::class.java) as SubmitDirectPaymentRedirectUseCaseImpl

    /**
     * Created without a value, so subscribers receive nothing until the first result is pushed
     * through the handler built in getOrderSubmission.
     */
    val orderResultSubject = BehaviorSubject.create<Resource<*>>()
    /**
     * Starts as true, so a new subscriber sees the loading state before any update.
     */
    val loadingSubject = BehaviorSubject.createDefault(true)

    init {
        BehaviorSubject.createDefault(false)
    }

    /**
     * Starts with an empty list, so agreementsState has a value to combine from the first
     * subscription.
     */
    val agreementsSubject = BehaviorSubject.createDefault(Collections.emptyList<AgreementItem>())
    /** The same subject under the name AgreementsValidator reads it by. */
    @JvmField val agreementItems: BehaviorSubject<List<AgreementItem>> = agreementsSubject
    /**
     * The order counts as not valid until something pushes true.
     */
    val validitySubject = BehaviorSubject.createDefault(false)
    val orderCoordinator = OrderReviewViewModelDelegate(this.viewModelScope, orderRepository, sessionRepository)

    init {
        // The slot step's summary follows this screen's review (SlotSession).
        session.SlotSession.review = orderRepository
    }
    val disposables = io.reactivex.disposables.CompositeDisposable()
    var paymentDisposable: io.reactivex.disposables.Disposable? = null
    var submitted = false
    /**
     * Holds the per-section streams that getSectionState reuses.
     */
    val paymentCache = OrderSectionCache(orderRepository)
    val cartState = org.koin.java.KoinJavaComponent.get<Any>(CartRepository::class.java) as CartRepository

    /**
     * All the state properties below are built while the ViewModel is constructed. Each one
     * observes the order stream separately.
     */
    val cartSummary = cz.ixlatia.common.fromPublisher(
        orderRepository.observeOrder().map { it.map { contactsSection } }.distinctUntilChanged()
    )

    /**
     * The review's destination as the destination section reads it: the chosen destination (none
     * until one is set), the delivery types the order may switch to and the address placeholders,
     * combined as SwitchDelegate kind 9 builds DestinationData. One stream, so an observer is
     * removed where it was added.
     */
    @Suppress("UNCHECKED_CAST")
    val destinationData: androidx.lifecycle.LiveData<app.order.options.DestinationData> by lazy(LazyThreadSafetyMode.NONE) {
        val cache = org.koin.java.KoinJavaComponent.get<Any>(cz.ixlatia.app.repositories.PlaceholdersCache::class.java) as cz.ixlatia.app.repositories.PlaceholdersCache
        cz.ixlatia.common.fromPublisher(
            io.reactivex.Flowable.combineLatest(
                orderRepository.destinationSection,
                orderRepository.deliveryTypes,
                cache.valueSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST),
                io.reactivex.functions.Function3<Optional<*>, List<*>, Optional<placeholders.PlaceholdersState>, app.order.options.DestinationData> { destination, types, state ->
                    app.order.options.DestinationData(destination.get() as app.order.options.DestinationListItem?, types as List<Destination.Type>, state.get()?.orderReviewAddress)
                }
            ).distinctUntilChanged()
        )
    }

    /** The review's chosen destination (an address or a pickup point), as the collapsed destination section shows it (one stream). */
    @Suppress("UNCHECKED_CAST")
    val destinationItem: androidx.lifecycle.LiveData<Optional<app.order.options.DestinationListItem>> by lazy(LazyThreadSafetyMode.NONE) {
        cz.ixlatia.common.fromPublisher(orderRepository.destinationSection.distinctUntilChanged() as io.reactivex.Flowable<Optional<app.order.options.DestinationListItem>>)
    }

    val userState = cz.ixlatia.common.fromPublisher(
        io.reactivex.Flowable.combineLatest(
            userSession.database.observeUser().distinctUntilChanged(),
            orderRepository.paymentInfoSection.distinctUntilChanged(),
            io.reactivex.functions.BiFunction<Any, Any, Any> { _, payment -> payment }
        )
    )

    val syncState = cz.ixlatia.common.fromPublisher(
        (orderRepository.observeOrder().map { it.map { contactsSection } }).distinctUntilChanged()
    )

    val timerState = cz.ixlatia.common.fromPublisher(
        loadingSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged()
    )

    val messageState = cz.ixlatia.common.fromPublisher(
        orderRepository.observeReview().distinctUntilChanged()
    )

    val orderValidState = cz.ixlatia.common.fromPublisher(
        (orderRepository.observeOrder().distinctUntilChanged()
                .switchMap(FunctionAdapter(3) { OptionalBooleanPeek(orderRepository)(it as Optional<*>) } as io.reactivex.functions.Function<Any?, org.reactivestreams.Publisher<*>>)).distinctUntilChanged()
    )

    /**
     * Unlike its neighbours, this one is not passed through h_2.G. It combines the agreements
     * subject with agreements mapped from the order.
     */
    val agreementsState: io.reactivex.Flowable<Optional<Agreements>> = io.reactivex.Flowable.combineLatest(
        agreementsSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST),
        orderRepository.observeOrder().map { OptionalOrderReviewMapper(it) as Optional<Agreements> },
        AgreementsCombiner
    )

    /**
     * The last payment call, made with the literal "v1", is mapped by LastPaymentMethodResourceMapper;
     * a failed call becomes an error resource. LastPaymentMethodAndReviewCombiner then joins it with
     * the order stream.
     */
    val deliveryState = cz.ixlatia.common.fromPublisher(
        io.reactivex.Flowable.combineLatest<Resource<*>, Optional<OrderReview>, Resource<*>>(
            orderRepository.api.service.getLastPaymentMethod("v1").subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map<Resource<*>> { LastPaymentMethodResourceMapper(it) }
                .onErrorReturn { ThrowableLocalizedErrorMapper(it) }.toFlowable(),
            orderRepository.observeOrder(),
            BiFunctionAdapter(0) { payment, review -> LastPaymentMethodAndReviewCombiner(payment as Resource<*>, review as Optional<OrderReview>) } as io.reactivex.functions.BiFunction<Resource<*>, Optional<OrderReview>, Resource<*>>
        )
    )

    /** The review's payment section as the payment step shows it (empty until the review loads). */
    @JvmField
    val paymentData: androidx.lifecycle.LiveData<Optional<app.order.options.PaymentData>> = cz.ixlatia.common.fromPublisher(
        orderRepository.observeOrder().map { review -> review.map { paymentSection?.toPaymentData() } }.distinctUntilChanged()
    )

    /**
     * This runs after the property initializers above, so disposables must stay declared before
     * this block. Otherwise it is null here.
     */
    init {
        // Cart events are consumed for the ViewModel's whole lifetime, and the subscription is
        // released only through disposables.
        disposables.add(
            io.reactivex.internal.operators.observable.ObservableDoOnEach(
                cartUseCase.observeAllItems(),
                // OrderReviewSyncConsumer kind 1 (out of the build with SyncManager): any change of the
                // cart's items reloads the order review.
                io.reactivex.functions.Consumer<Any?> { orderRepository.observeOrderSummary().subscribe() },
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            ).subscribe()
        )
    }

    /**
     * Checks the container's e flag first, so clearing a second time does nothing.
     */
    public override fun onCleared() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Each call builds a new pipeline from payment, delivery and the mapped cart state. Callers
     * should keep the result rather than call again.
     */
    fun getCheckoutState() = run {
        val repository = orderRepository
        val payment = repository.paymentInfoSection
        val state = cartState.observeCartState()
        val stateFlowable = state.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
        val combined = io.reactivex.Flowable.combineLatest(payment, repository.destinationSection, stateFlowable, CartCombiner(9))
        cz.ixlatia.common.fromPublisher(combined.distinctUntilChanged())
    }

    /**
     * A new pipeline per call. Destinations are mapped through DestinationByType for the requested
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    fun getDestination(type: Destination.Type): androidx.lifecycle.LiveData<Resource<app.order.options.DestinationGroup>> = run {
        val repository = deliveryRepository
        val destinations = repository.getDestinations().toFlowable()
        val mapper = FunctionAdapter(4) { DestinationTypeFilter(type)(it as Resource<List<Destination>>) }
        val mapped = destinations.map(mapper)
            .startWith(Resource.processing(null))
        cz.ixlatia.common.fromPublisher(mapped.distinctUntilChanged()) as androidx.lifecycle.LiveData<Resource<app.order.options.DestinationGroup>>
    }

    /** Sends the chosen payment with the delivery-note choice; the shop's answer replaces the review. */
    fun updatePayment(payment: app.order.options.Payment?, printDeliveryNote: Boolean) {
        payment ?: return
        disposables.add(orderRepository.updatePayment(payment, printDeliveryNote).subscribe({}, {}))
    }

    /** Whether a section is shown (the review's enabled flag for it), as the section holders watch it. */
    @Suppress("UNCHECKED_CAST")
    fun getPaymentSection(section: OrderSection) = getSectionState(section) as androidx.lifecycle.LiveData<app.order.options.Toggleable>

    fun getPackaging() = cz.ixlatia.common.fromPublisher(
        orderRepository.packagingFlow.distinctUntilChanged()
    )

    /** The packaging section as its holders watch it (one stream, so an observer is removed where it was added). */
    val packagingAnnouncement by lazy(LazyThreadSafetyMode.NONE) { getPackaging() }

    /** Whether the packaging section was last open for editing; a re-created section opens the same way. */
    var isPackagingSectionExtended = false

    /** Sends the chosen packaging: processing first, then the shop's answer (which replaces the review). */
    @Suppress("UNCHECKED_CAST")
    fun updatePackaging(packaging: app.checkout.model.PackagingType): androidx.lifecycle.LiveData<Resource<Unit>> =
        cz.ixlatia.common.fromPublisher(
            (orderRepository.updatePackaging(packaging) as io.reactivex.Flowable<Resource<Unit>>).startWith(Resource.Processing<Unit>())
        )

    /** The review's courier note, tip and call choice, as the courier section's holders watch it (one stream). */
    val orderState: androidx.lifecycle.LiveData<Optional<app.order.options.CourierInfoData>> by lazy(LazyThreadSafetyMode.NONE) {
        cz.ixlatia.common.fromPublisher(orderRepository.observeOrder().map(OrderReviewTipMapper()).distinctUntilChanged())
    }

    /** Sends the courier note, the chosen tip and the call choice; the shop's answer replaces the review. */
    @Suppress("UNCHECKED_CAST")
    fun updateCourierInfo(courierInfo: app.order.options.CourierInfoData): androidx.lifecycle.LiveData<Resource<Unit>> {
        return cz.ixlatia.common.fromPublisher((orderRepository.updateCourierInfo(courierInfo) as io.reactivex.Flowable<Resource<Unit>>).startWith(Resource.Processing<Unit>()))
    }

    /**
     * The review's contacts as the customer section's holders watch them (one stream): the
     * contacts section read as CustomerInfo, as the sync mappers' OptionalMapper kind 1 reads it;
     * empty until the review loads or when it has no contacts section.
     */
    val customerState: androidx.lifecycle.LiveData<Optional<app.order.options.CustomerInfo>> by lazy(LazyThreadSafetyMode.NONE) {
        cz.ixlatia.common.fromPublisher(orderRepository.observeOrder().map { review ->
            review.map {
                contactsSection?.run {
                    app.order.options.CustomerInfo(name, phone, email, useCompanyContact, billingAllowed,
                        companyContact?.run { app.order.options.CustomerInfoData.CompanyInfo(name, street, city, zip, ico, dic, email) })
                }
            }
        }.distinctUntilChanged())
    }

    /** Sends the customer's contacts: processing first, then the shop's answer (which replaces the review). */
    @Suppress("UNCHECKED_CAST")
    fun updateCustomerInfo(customerInfo: app.order.options.CustomerInfo): androidx.lifecycle.LiveData<Resource<Unit>> =
        cz.ixlatia.common.fromPublisher(
            (orderRepository.updateContacts(OrderStateMapper(0).apply(customerInfo) as app.checkout.model.ContactsSection) as io.reactivex.Flowable<Resource<Unit>>)
                .startWith(Resource.Processing<Unit>())
        )

    /** The review's price composition, read afresh for each breakdown the screen opens (empty until the review loads). */
    val priceComposition: androidx.lifecycle.LiveData<Optional<app.order.options.OrderPriceComposition>>
        get() = cz.ixlatia.common.fromPublisher(orderRepository.observeOrder().map { review -> review.map { PriceCompositionMapper(this) } })

    // Streams are cached per section and rebuilt once the weak reference has been cleared
    fun getSectionState(section: OrderSection) = run {
        val cache = paymentCache
        val references = cache.cache
        val reference = references[section]
        // Covers both a section never requested and one whose stream has already been collected.
        if (reference == null || reference.get() == null) {
            val courierInfo = OrderSection.CourierInfo
            val repository = cache.orderRepository
            val state: io.reactivex.Observable<*>
            // CourierInfo merges three sources and Packaging merges two. Every other section is
            // derived from the review stream alone.
            if (section == courierInfo) {
                val courier = io.reactivex.Observable.fromPublisher<Any>(repository.courierInfoFlow)
                val review = io.reactivex.Observable.fromPublisher<Any>(repository.observeReview())
                val order = io.reactivex.Observable.fromPublisher<Optional<OrderReview>>(repository.observeOrder())
                state = io.reactivex.Observable.combineLatest<Any, Any, Any, Any>(
                    courier,
                    review,
                    order.map(OrderReviewTipMapper()) as io.reactivex.Observable<Any>,
                    CartCombiner(10)
                )
            } else if (section == OrderSection.Packaging) {
                val packaging = io.reactivex.Observable.fromPublisher<Any>(repository.packagingFlow)
                state = io.reactivex.Observable.combineLatest<Any, Any, Any>(
                    packaging,
                    io.reactivex.Observable.fromPublisher<Any>(repository.observeReview()),
                    CartCombiner(11)
                )
            } else {
                val mapped = repository.observeReview().map(SectionMapper(section, 1))
                state = io.reactivex.Observable.fromPublisher<Any>(mapped)
            }
            // Only this section's entry is replaced. A weak reference lets the stream be collected
            // once nothing else holds it.
            references[section] = WeakReference<io.reactivex.Observable<*>>(state)
        }
        cz.ixlatia.common.fromPublisher((references[section]!!.get() as io.reactivex.Observable<*>).toFlowable(io.reactivex.BackpressureStrategy.LATEST))
    }

    /**
     * Builds a new pipeline from the review's destination on each call: no destination is an error
     * ("Destination not set"), a failure an error resource. Each result also goes to
     * orderResultSubject.
     */
    fun getOrderSubmission() = run {
        val payment = orderRepository.destinationSection
        val submission = payment.distinctUntilChanged()
            .switchMap { destination -> io.reactivex.Flowable.just(destination.peekOr<Resource<*>>(Resource.Error<Any?>(cz.ixlatia.domain.common.ErrorSource.THROWABLE, "Destination not set")) { Resource.Success(this) }) }.startWith(Resource.Processing<Any>())
        val filtered = submission.onErrorReturn { ThrowableLocalizedErrorMapper(it) }
        val onResult = io.reactivex.functions.Consumer<Resource<*>> { orderResultSubject.onNext(it) }
        io.reactivex.internal.operators.flowable.FlowableDoOnEach(filtered, onResult, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).distinctUntilChanged()
    }

    /**
     * Loads the slot editor's options for the review's destination into orderResultSubject (the
     * stream the editor follows): processing first, then a pickup point's days and slots, or the
     * courier's to the review's address, with the review's chosen slot, the shop's premium and
     * time-slot config and the customer's membership; a failed load is an error resource.
     */
    fun observeOrderResult(): io.reactivex.Completable = kotlinx.coroutines.rx2.rxCompletable {
        orderResultSubject.onNext(Resource.Processing<Any>())
        orderResultSubject.onNext(runCatching { loadDeliveryTimeOptions() }
            .getOrElse { Resource.Error<Any>(cz.ixlatia.domain.common.ErrorSource.THROWABLE, it.message) })
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadDeliveryTimeOptions(): Resource<*> {
        val review = orderRepository.orderReviewSubject.value?.get()
        val destination = review?.destinationSection
        val selectedSlot = review?.timeSlotSection?.let { section ->
            section.slot?.let { app.order.options.SelectedTimeSlot(it.slotId, it.since, it.till, it.slotType, section.title.orEmpty(), it.price) }
        }
        // The config and the membership as far as they are known within a moment; the defaults otherwise.
        val premium = kotlinx.coroutines.withTimeoutOrNull(2_000) { (configRepository.premiumConfig as io.reactivex.Observable<cz.ixlatia.domain.model.config.Module.PremiumModule>).first(cz.ixlatia.domain.model.config.Module.PremiumModule()).await() }
            ?: cz.ixlatia.domain.model.config.Module.PremiumModule()
        val removingEnabled = kotlinx.coroutines.withTimeoutOrNull(2_000) { (configRepository.timeSlotConfig as io.reactivex.Observable<cz.ixlatia.domain.model.config.TimeSlotConfig>?)
            ?.first(cz.ixlatia.domain.model.config.TimeSlotConfig())?.await()?.isRemovingProductsEnabled } ?: false
        val userPremium = kotlinx.coroutines.withTimeoutOrNull(2_000) { userSession.isCurrentUserPremium.first(false).await() } ?: false
        val orderValue = review?.calculationSection?.priceFor("goods") ?: cz.ixlatia.domain.model.Price(0.0, "")
        return if (destination?.deliveryType == cz.ixlatia.app.models.DeliveryType.PickupPoint) {
            val pointId = destination.destination?.id ?: return Resource.Error<Any>(cz.ixlatia.domain.common.ErrorSource.THROWABLE, "Destination not set")
            when (val response = pricingRepository.loadPickupPointTimeSlotsCoroutines(pointId)) {
                is cz.ixlatia.domain.common.Response.Success -> response.data.run {
                    Resource.Success(app.order.options.PickupPointDeliveryTimeData(days, premium.enabled, premium.promotingEnabled, userPremium, false,
                        selectedSlot, removingEnabled, announcements, expressSlot?.let { cz.ixlatia.domain.model.slots.ExpressTimeSlot(it, usualExpressTimeMessage, expressDeliveryMessage, it.timeSlotInfo) },
                        usualExpressTimeMessage, expressDeliveryMessage, orderValue))
                }
                is cz.ixlatia.domain.common.Response.Error -> Resource.Error<Any>(response.source, response.message)
            }
        } else {
            when (val response = addressRepository.loadAddressTimeSlotsCoroutines(destination?.destination?.id, cz.ixlatia.app.models.Accuracy.FINE)) {
                is cz.ixlatia.domain.common.Response.Success -> response.data.run {
                    Resource.Success(delivery.AddressDeliveryTimeData(this, premium.enabled, premium.promotingEnabled, userPremium, false, selectedSlot, removingEnabled,
                        expressSlot?.let { cz.ixlatia.domain.model.slots.ExpressTimeSlot(it, usualExpressTimeMessage, expressDeliveryMessage, it.timeSlotInfo) },
                        announcements, orderValue))
                }
                is cz.ixlatia.domain.common.Response.Error -> Resource.Error<Any>(response.source, response.message)
            }
        }
    }

    /** The checkout's upsell for the cart's store, as the slot editor shows it under the slots. */
    fun getCheckoutUpsell(): io.reactivex.Flowable<Resource<cz.ixlatia.domain.model.upsell.Upsell>> {
        val upsell = org.koin.java.KoinJavaComponent.get<Any>(cz.ixlatia.domain.repository.UpsellRepository::class.java) as cz.ixlatia.domain.repository.UpsellRepository
        return cartUseCase.observeStoreId().toFlowable(io.reactivex.BackpressureStrategy.LATEST)
            .switchMap { storeId -> storeId.get()?.let { upsell.getCheckoutUpsell(it) } ?: io.reactivex.Flowable.empty() }
    }

    /** Marks an announcement of the slot editor seen, as the slot screen closes a seen one. */
    fun markAnnouncementViewed(id: Long) {
        val useCase = cz.ixlatia.app.usecases.announcements.CloseTimeSlotsAnnouncementUseCase(org.koin.core.context.GlobalContext.get().get())
        viewModelScope.launch { useCase.closeAnnouncement(id) }
    }

    /** Sends the chosen slot: processing first, then the shop's answer (which replaces the review). */
    @Suppress("UNCHECKED_CAST")
    fun updateTimeSlot(slot: cz.ixlatia.domain.model.slots.TimeSlot): androidx.lifecycle.LiveData<Resource<Unit>> =
        cz.ixlatia.common.fromPublisher(
            (orderRepository.updateTimeSlot(slot) as io.reactivex.Flowable<Resource<Unit>>).startWith(Resource.Processing<Unit>())
        )
}
