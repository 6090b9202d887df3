package cz.ixlatia.app.vm.order

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import cz.ixlatia.api.FunctionAdapter
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.payment.SectionMapper
import cz.ixlatia.app.repositories.AddressRepository
import cz.ixlatia.app.repositories.OptionalOrderReviewMapper
import cz.ixlatia.app.repositories.BiFunctionAdapter
import cz.ixlatia.app.repositories.CartStateRepository
import cz.ixlatia.app.repositories.CourierInfoMapper
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.repositories.DestinationByType
import cz.ixlatia.app.repositories.LastPaymentMethodAndReviewCombiner
import cz.ixlatia.app.repositories.LastPaymentFallback
import cz.ixlatia.app.repositories.LastPaymentMethodResourceMapper
import cz.ixlatia.app.repositories.OrderReviewRepository
import cz.ixlatia.app.repositories.OptionalBooleanPeek
import cz.ixlatia.app.repositories.PricingRepository
import cz.ixlatia.app.repositories.CartHolder
import cz.ixlatia.app.sync.OrderReviewSyncConsumer
import cz.ixlatia.app.sync.StateMapper
import cz.ixlatia.app.ui.order.OrderReviewSection
import cz.ixlatia.app.user.SubmissionFilter
import cz.ixlatia.app.user.UserSession
import cz.ixlatia.app.user.cart.CartCombiner
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.order.AgreementItem
import cz.ixlatia.domain.model.order.Agreements
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.framework.usecases.cart.CartUseCase
import cz.ixlatia.framework.usecases.cart.CheckoutUseCase
import cz.ixlatia.framework.usecases.product.ProductUseCase
import cz.ixlatia.framework.usecases.search.LoadingSwitchMapper
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import java.util.Collections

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
    val orderRepository = org.koin.java.KoinJavaComponent.get<Any>(OrderReviewRepository::class.java) as OrderReviewRepository
    val pricingRepository = org.koin.java.KoinJavaComponent.get<Any>(PricingRepository::class.java) as PricingRepository
    val addressRepository = org.koin.java.KoinJavaComponent.get<Any>(AddressRepository::class.java) as AddressRepository
    val deliveryRepository = org.koin.java.KoinJavaComponent.get<Any>(DestinationRepository::class.java) as DestinationRepository
    val userSession = org.koin.java.KoinJavaComponent.get<Any>(UserSession::class.java) as UserSession
    val configRepository = org.koin.java.KoinJavaComponent.get<Any>(ConfigRepository::class.java) as ConfigRepository
    val analyticsTracker = org.koin.java.KoinJavaComponent.get<Any>(sq.b_2::class.java) as sq.b_2
    val productUseCase = org.koin.java.KoinJavaComponent.get<Any>(ProductUseCase::class.java) as ProductUseCase
    val cartUseCase = org.koin.java.KoinJavaComponent.get<Any>(CartUseCase::class.java) as CartUseCase
    val checkoutUseCase = org.koin.java.KoinJavaComponent.get<Any>(CheckoutUseCase::class.java) as CheckoutUseCase

    /**
     * Created without a value, so subscribers receive nothing until the first result is pushed
     * through the handler built in getOrderSubmission.
     */
    val orderResultSubject = BehaviorSubject.create<Resource<tn.h_2>>()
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
    /**
     * The order counts as not valid until something pushes true.
     */
    val validitySubject = BehaviorSubject.createDefault(false)
    val orderCoordinator = OrderReviewViewModelDelegate(this.viewModelScope, orderRepository, sessionRepository)
    val disposables = io.reactivex.disposables.CompositeDisposable()
    var paymentDisposable: io.reactivex.disposables.Disposable? = null
    var submitted = false
    /**
     * Holds the per-section streams that getSectionState reuses.
     */
    val paymentCache = OrderSectionCache(orderRepository)
    val cartState = org.koin.java.KoinJavaComponent.get<Any>(CartStateRepository::class.java) as CartStateRepository

    /**
     * All the state properties below are built while the ViewModel is constructed. Each one
     * observes the order stream separately.
     */
    val cartSummary = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(
        (io.reactivex.internal.operators.flowable.FlowableDoOnEach(
                orderRepository.observeOrder().map(OrderStateMapper(0)),
                com.facebook.login.k_2(this, 2),
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
            )).distinctUntilChanged()
    )

    val userState = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(
        io.reactivex.Flowable.combineLatest(
            userSession.observeUser().distinctUntilChanged(),
            orderRepository.checkoutFlow.distinctUntilChanged(),
            androidx.media3.exoplayer.f0_2(this, 11)
        )
    )

    val syncState = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(
        (orderRepository.observeOrder().map(StateMapper(1))).distinctUntilChanged()
    )

    val timerState = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(
        loadingSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST).distinctUntilChanged()
            .s(LoadingSwitchMapper(this, 1))
    )

    val messageState = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(
        orderRepository.observeReview().distinctUntilChanged()
    )

    val orderValidState = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(
        (orderRepository.observeOrder().distinctUntilChanged()
                .s(FunctionAdapter(3, OptionalBooleanPeek(orderRepository)))).distinctUntilChanged()
    )

    /**
     * Unlike its neighbours, this one is not passed through h_2.G. It combines the agreements
     * subject with agreements mapped from the order.
     */
    val agreementsState: io.reactivex.Flowable<Optional<Agreements>> = io.reactivex.Flowable.combineLatest(
        agreementsSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST),
        orderRepository.observeOrder().map(FunctionAdapter(5) { OptionalOrderReviewMapper(it as Optional<app.checkout.model.OrderReview>) }),
        android.support.v4.media.session.d_2()
    )

    /**
     * The last payment call, made with the literal "v1", is mapped by LastPaymentMethodResourceMapper
     * and wrapped with LastPaymentFallback. LastPaymentMethodAndReviewCombiner then joins it with the
     * order stream.
     */
    val deliveryState = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(
        io.reactivex.Flowable.combineLatest(
            (orderRepository.api.service.getLastPaymentMethod("v1").subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(
                    FunctionAdapter(5) { LastPaymentMethodResourceMapper(it as cz.ixlatia.api.dto.FrontendDataResponse<cz.ixlatia.api.dto.request.order.LastPaymentMethodDto>) }
                )).onErrorReturn(
                LastPaymentFallback(0)
            ).k(),
            orderRepository.observeOrder(),
            BiFunctionAdapter(0, LastPaymentMethodAndReviewCombiner)
        )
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
                cartUseCase.observeCartEvents(),
                OrderReviewSyncConsumer(this, 1),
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
        val payment = repository.paymentFlow
        val state = cartState.state
        val stateFlowable = state.map(StateMapper(2)).toFlowable(io.reactivex.BackpressureStrategy.LATEST)
        val combined = io.reactivex.Flowable.combineLatest(payment, repository.deliveryFlow, stateFlowable, CartCombiner(9))
        androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(combined.distinctUntilChanged())
    }

    /**
     * A new pipeline per call. Destinations are mapped through DestinationByType for the requested
     * type.
     */
    fun getDestination(type: Destination.Type) = run {
        val repository = deliveryRepository
        val destinations = repository.getDestinations().k()
        val mapper = FunctionAdapter(4, DestinationByType(type))
        val mapped = destinations.map(mapper)
            .n(Resource.processing(null))
        androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(mapped.distinctUntilChanged())
    }

    fun getPackaging() = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(
        orderRepository.packagingFlow.distinctUntilChanged()
    )

    // Streams are cached per section and rebuilt once the weak reference has been cleared
    fun getSectionState(section: OrderReviewSection) = run {
        val cache = paymentCache
        val references = cache.cache
        val reference = references[section]
        // Covers both a section never requested and one whose stream has already been collected.
        if (reference == null || reference.get() == null) {
            val courierInfo = OrderReviewSection.CourierInfo
            val repository = cache.orderRepository
            val state: io.reactivex.Observable<*>
            // CourierInfo merges three sources and Packaging merges two. Every other section is
            // derived from the review stream alone.
            if (section == courierInfo) {
                val courier = io.reactivex.Observable.fromPublisher(repository.courierInfoFlow)
                val review = io.reactivex.Observable.fromPublisher(repository.observeReview())
                val order = io.reactivex.Observable.fromPublisher(repository.observeOrder())
                state = io.reactivex.Observable.combineLatest(
                    courier,
                    review,
                    order.map(FunctionAdapter(6, CourierInfoMapper.INSTANCE)),
                    CartCombiner(10)
                )
            } else if (section == OrderReviewSection.Packaging) {
                val packaging = io.reactivex.Observable.fromPublisher(repository.packagingFlow)
                state = io.reactivex.Observable.combineLatest(
                    packaging,
                    io.reactivex.Observable.fromPublisher(repository.observeReview()),
                    r2.b_2(9)
                )
            } else {
                val mapped = repository.observeReview().map(SectionMapper(section, 1))
                state = io.reactivex.Observable.fromPublisher(mapped)
            }
            // Only this section's entry is replaced. A weak reference lets the stream be collected
            // once nothing else holds it.
            references[section] = WeakReference(state)
        }
        androidx.lifecycle.LiveDataReactiveStreams.fromPublisher((references[section]!!.get() as io.reactivex.Observable<*>).toFlowable(io.reactivex.BackpressureStrategy.LATEST))
    }

    /**
     * Builds a new pipeline from paymentFlow on each call. Results that pass SubmissionFilter(1)
     * go to the handler bound to orderResultSubject.
     */
    fun getOrderSubmission() = run {
        val payment = orderRepository.paymentFlow
        val submission = payment.distinctUntilChanged()
            .s(androidx.media3.exoplayer.o0_2(this, 3)).n(Resource.Processing<tn.h_2>())
        val filtered = submission.onErrorReturn(SubmissionFilter(1))
        val onResult = androidx.compose.ui.graphics.colorspace.m_2(orderResultSubject, 13)
        io.reactivex.internal.operators.flowable.FlowableDoOnEach(filtered, onResult, io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION).distinctUntilChanged()
    }
}
