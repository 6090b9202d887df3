/*
 * Keeps the latest order review in a BehaviorSubject and exposes it, and sections picked from it,
 * as Flowables observed on SchedulerHolder's scheduler. observeOrderSummary loads the review and
 * pushes each successful resource into the subject through updateOrderReview, so every derived
 * stream re-emits. The courier, contact, slot and packaging updates go through updateReview, whose
 * answers pass to OrderReviewHandler, while updatePayment starts from the current payment section.
 * The suspend methods call OrderApi and return Response values without touching the subject.
 * Payment events are forwarded to paymentHandler, which has to be set first.
 */
package cz.ixlatia.app.repositories

import app.mapping.toSlotTypeDto
import android.net.Uri
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.order.OrderReviewResponseDto
import cz.ixlatia.api.dto.response.order.SubmitStatusDto
import cz.ixlatia.app.models.order.PaymentData
import cz.ixlatia.app.models.order.SubmitOrderResponse
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.common.ServerError
import cz.ixlatia.domain.model.common.Status
import cz.ixlatia.domain.model.countryselect.CountryCodeType
import cz.ixlatia.domain.model.order.Agreements
import cz.ixlatia.domain.model.order.OrderSuccess
import cz.ixlatia.domain.model.order.OrderSummary
import cz.ixlatia.domain.model.order.SubmitRedirectResult
import cz.ixlatia.domain.model.order.SubmitStatus
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.payment.OrderPaymentProvider
import cz.ixlatia.app.payment.PaymentCallback
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.data.toOrderReview
import cz.ixlatia.framework.sources.OrderApi
import cz.ixlatia.framework.networkResultToResource
import cz.ixlatia.api.OrderReviewResultMapper
import cz.ixlatia.api.OrderReviewService
import cz.ixlatia.domain.common.toOptional
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.mapping.toPrice
import app.checkout.model.OrderReview
import app.checkout.model.CourierSection
import app.checkout.model.PackagingSection
import network.result.NetworkResult
import rxutils.RxSchedulerUtils
import schedulers.SchedulerHolder

class OrderReviewRepository(
    internal val api: OrderReviewService,
    internal val orderReviewSource: OrderApi,
    private val configRepository: ConfigRepository,
    internal val cart: CartRepository,
    internal val auth: AuthManager,
    userRepository: UserRepository2
) {

    /**
     * Read once at construction, so a country chosen later is not seen here; while it is null,
     * getOrderSummaryCoroutine returns an error without calling the source.
     */
    internal val countryCode: CountryCodeType? = userRepository.countryCode

    /**
     * Backs paymentInfoSection; updatePayment casts what this yields to Optional<PaymentSection>,
     * so OrderReviewFieldGetter has to pick the payment section.
     */
    private object PaymentDataMapper : Function1<Optional<OrderReview>, Optional<*>> {
        override fun invoke(it: Optional<OrderReview>): Optional<*> {
            return it.map(OrderReviewFieldGetter)
        }
    }

    /**
     * Backs destinationSection, picking the destination part with DeliveryDestinationMapper.
     */
    private object OrderReviewOptionalMapper : Function1<Optional<OrderReview>, Optional<*>> {
        override fun invoke(oOrderReview: Optional<OrderReview>): Optional<*> {
            return oOrderReview.map(DeliveryDestinationMapper)
        }
    }

    private object OptionalOrderReviewMapper : Function1<Optional<OrderReview>, Optional<*>> {
        override fun invoke(oOrderReview: Optional<OrderReview>): Optional<*> {
            // Re-wraps the value picked by OrderReviewDetailsMapper (the selected time slot) as an Optional.
            return oOrderReview.peek(OrderReviewDetailsMapper).toOptional()
        }
    }

    /**
     * Backs destinationType through DeliveryTypeExtractor, a different object from the plural
     * DeliveryTypesExtractor used by DeliveryTypesMapper.
     */
    private object OrderReviewPeekMapper : Function1<Optional<OrderReview>, Optional<*>> {
        override fun invoke(it: Optional<OrderReview>): Optional<*> {
            return it.map(DeliveryTypeExtractor)
        }
    }

    /**
     * Backs orderSuccess, picking the success part with OrderSuccessSelector.
     */
    private object OrderSuccessMapper : Function1<Optional<OrderReview>, Optional<*>> {
        override fun invoke(it: Optional<OrderReview>): Optional<*> {
            return it.map(OrderSuccessSelector)
        }
    }

    /**
     * Backs deliveryTypes; a null result, which DeliveryTypesExtractor gives when the destination
     * section or its delivery types are missing, becomes an empty list, so subscribers always get
     * a list.
     */
    private object DeliveryTypesMapper : Function1<Optional<OrderReview>, List<*>> {
        override fun invoke(oOrderReview: Optional<OrderReview>): List<*> {
            return oOrderReview.peek(DeliveryTypesExtractor) as List<*>? ?: emptyList<Any>()
        }
    }

    /**
     * Read only by dispatchPaymentEvent; while it is null, payment events are dropped without
     * error.
     */
    var paymentHandler: OrderPaymentProvider? = null

    // Latest loaded order review; starts out empty
    internal val orderReviewSubject = BehaviorSubject.createDefault(Optional<OrderReview>())

    /**
     * Each of these properties builds its own flowable from the subject, and a BehaviorSubject
     * replays its latest value, so a new subscriber gets the current review at once. They must
     * stay below orderReviewSubject, because Kotlin runs property initializers in declaration
     * order.
     */
    val paymentInfoSection = createOrderReviewFlowable().map(PaymentDataMapper)

    val destinationSection = createOrderReviewFlowable().map(OrderReviewOptionalMapper)

    /**
     * Emits an empty list rather than nothing while the review has no delivery types.
     */
    val deliveryTypes = createOrderReviewFlowable().map(DeliveryTypesMapper)

    val destinationType = createOrderReviewFlowable().map(OrderReviewPeekMapper)

    val orderSuccess = createOrderReviewFlowable().map(OrderSuccessMapper)

    /**
     * Carries whatever OrderReviewDetailsMapper picks from the review, wrapped again as an
     * Optional.
     */
    val optionalOrderReview = createOrderReviewFlowable().map(OptionalOrderReviewMapper)

    /** The review's packaging section, empty while there is none. */
    val packagingFlow: Flowable<Optional<PackagingSection>> = createOrderReviewFlowable().map { it.map { packagingSection } }

    /** The review's courier section, empty while there is none. */
    val courierInfoFlow: Flowable<Optional<CourierSection>> = createOrderReviewFlowable().map { it.map { courierSection } }

    /** The latest loaded review (empty until the first load succeeds). */
    fun observeOrder(): Flowable<Optional<OrderReview>> = createOrderReviewFlowable()

    /** The same review stream, read by the screen's sections. */
    fun observeReview(): Flowable<Optional<OrderReview>> = createOrderReviewFlowable()

    /**
     * Maps the response DTO with OrderReviewDtoMapper before converting the result to a resource;
     * the cast expects the call to carry an OrderReviewResponseDto.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun fetchResource(call: NetworkResult<*>): Resource<Optional<OrderReview>> =
        (call as NetworkResult<OrderReviewResponseDto>).map(OrderReviewDtoMapper).networkResultToResource()

    /**
     * Only a Success with non-null data is pushed; errors, other states and null data leave the
     * last review in the subject, so the section streams keep their current values.
     */
    internal fun updateOrderReview(resource: Resource<*>) {
        when (resource) {
            is Resource.Success<*> -> orderReviewSubject.onNext((resource.data ?: return) as Optional<OrderReview>)
            else -> {}
        }
    }

    /** Sends the chosen payment (with the delivery-note choice) for the loaded review; the answer replaces it. */
    @Suppress("UNCHECKED_CAST")
    fun updatePayment(payment: app.order.options.Payment, printDeliveryNote: Boolean): Flowable<*> =
        paymentInfoSection.take(1).switchMap { OrderPaymentUpdateOptionalMapper(payment, printDeliveryNote, this)(it as Optional<app.checkout.model.PaymentSection>) }

    /**
     * Forwards the event to paymentHandler, and does nothing while no handler is set.
     */
    fun dispatchPaymentEvent(event: PaymentCallback<*>) {
        paymentHandler?.handleAction(event)
    }

    /**
     * LATEST backpressure means a slow consumer skips intermediate reviews and gets only the
     * newest one; the stream is placed on SchedulerHolder's scheduler through RxSchedulerUtils.
     */
    private fun createOrderReviewFlowable() =
        RxSchedulerUtils.applySchedulers(SchedulerHolder.scheduler, orderReviewSubject.toFlowable(BackpressureStrategy.LATEST))

    suspend fun getOrderSummaryCoroutine(
        checkoutId: Long,
        sessionId: String,
        isJumpOver4Hours: Boolean
    ): Response<OrderSummary> {
        // Shadows the property with a non-null local copy for the call below.
        val countryCode = countryCode ?: return Response.Error(
            ErrorSource.THROWABLE,
            "Country is not selected"
        )

        // A null answer from the source yields the same error and message as a missing country.
        return orderReviewSource.getOrderSummary(
            checkoutId,
            sessionId,
            isJumpOver4Hours,
            countryCode
        ) ?: Response.Error(
            ErrorSource.THROWABLE,
            "Country is not selected"
        )
    }

    /**
     * distinctUntilChanged drops a value equal to the previous one, so a new
     * OrderReviewPaymentOrDefault, made once per call, maps only reviews that changed.
     */
    fun observeDeliveryTypes(): Flowable<*> {
        return createOrderReviewFlowable().distinctUntilChanged()
            .map(OrderReviewPaymentOrDefault())
    }

    /**
     * Each emitted resource also goes through updateOrderReview, so every section flowable sees a
     * successful load. Errors are passed to OrderReviewErrorTracker and still reach the subscriber.
     */
    fun observeOrderSummary(): Observable<*> {
        // The request subscribes on api.scheduler, and OrderReviewResultMapper turns the raw
        // response into the result that ApiResponseHandler3 maps next.
        val orderReview = api.service.getOrderReview("v1").map(
            OrderReviewResultMapper(api)::invoke
        ).subscribeOn(api.scheduler).toObservable()
        // The subscribeOn nearest the source decides where the request runs, so Schedulers.io()
        // covers only the subscription of the operators above it; each resource reaches
        // updateOrderReview before the subscriber gets it.
        return orderReview.map(ApiResponseHandler3(this))
            .doOnNext { updateOrderReview(it) }
            .doOnError(OrderReviewErrorTracker)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Takes the payment id from the redirect's id query parameter, so a query such as id=42
     * submits 42. A URL without that parameter throws IllegalArgumentException rather than
     * returning an error response.
     */
    suspend fun submitDirectPaymentRedirect(url: String): Response<SubmitRedirectResult> {
        return Uri.parse(url).getQueryParameter("id")?.let { id ->
            orderReviewSource.submitRedirect(id)
        } ?: throw IllegalArgumentException("Invalid redirect uri: $url . Does not contain payment id")
    }

    suspend fun submitOrder(
        allowOverCommit: Boolean,
        agreements: Agreements
    ): Response<SubmitOrderResponse> {
        // Translates the source's DTO answer into domain types, and an error answer keeps its
        // source, message and type.
        return when (val it = orderReviewSource.submitOrder(allowOverCommit, agreements)) {
            is Response.Success -> {
                val body = it.data
                // The source of the original response is carried into the new Success.
                Response.Success(
                    SubmitOrderResponse(
                        status = when (body.status) {
                            StatusDto.Success -> Status.SUCCESS
                            StatusDto.Error -> Status.ERROR
                            else -> Status.UNKNOWN
                        },
                        submitStatus = when (body.submitStatus) {
                            // Each known submit status maps to the domain value of the same name;
                            // any other value becomes UNKNOWN, as unknown statuses do above.
                            SubmitStatusDto.COMPLETE -> SubmitStatus.COMPLETE
                            SubmitStatusDto.ERROR -> SubmitStatus.ERROR
                            SubmitStatusDto.REDIRECT -> SubmitStatus.REDIRECT
                            SubmitStatusDto.CONFIRM -> SubmitStatus.CONFIRM
                            SubmitStatusDto.CONTINUE -> SubmitStatus.CONTINUE
                            SubmitStatusDto.ADYEN -> SubmitStatus.ADYEN
                            else -> SubmitStatus.UNKNOWN
                        },
                        payment = body.payment?.let {
                            // The price is converted with toPrice only when present; a missing
                            // payment, review, success or error part stays null.
                            PaymentData(
                                gateUrl = it.gateUrl,
                                welvavioPayload = it.welvavioPayload,
                                error = it.error,
                                adyenPayload = it.adyenPayload,
                                price = it.price?.toPrice()
                            )
                        },
                        orderReview = body.orderReview?.toOrderReview(),
                        success = body.success?.let {
                            // Built by position from orderId, hash and subOrder.
                            OrderSuccess(it.orderId, it.hash, it.subOrder)
                        },
                        error = body.error?.let {
                            ServerError(
                                code = it.code,
                                message = it.message,
                                type = it.type
                            )
                        }
                    ), it.source
                )
            }

            is Response.Error -> Response.Error(
                source = it.source,
                message = it.message,
                type = it.type
            )
        }
    }

    /**
     * Sends the courier note, the chosen tip (none is 0) and whether the courier calls on arrival,
     * as the packaging is sent: the shop's answer replaces the review.
     */
    fun updateCourierInfo(courierInfo: app.order.options.CourierInfoData): Flowable<out Resource<*>> =
        updateReview(api.service.updateOrderCourier("v1", cz.ixlatia.api.dto.request.order.OrderCourierInfoUpdateRequestDto(
            courierInfo.note, courierInfo.selectedTip?.price?.amount ?: 0.0, !courierInfo.doNotCall)))

    /**
     * Sends the customer's contacts (the ContactsSection that OrderStateMapper kind 0 makes of the
     * form), as the courier info is sent: the shop's answer replaces the review.
     */
    fun updateContacts(contacts: app.checkout.model.ContactsSection): Flowable<out Resource<*>> =
        updateReview(api.service.updateOrderContacts("v1", cz.ixlatia.api.dto.request.order.OrderContactInfoUpdateRequestDto(
            contacts.name, contacts.phone, contacts.email, contacts.useCompanyContact,
            contacts.companyContact?.run { cz.ixlatia.api.dto.response.order.CompanyContactDto(name, email, street, city, zip, ico, dic) })))

    /** Sends the chosen delivery slot (its id and type), as the packaging is sent: the shop's answer replaces the review. */
    fun updateTimeSlot(slot: cz.ixlatia.domain.model.slots.TimeSlot): Flowable<out Resource<*>> =
        updateReview(api.service.updateOrderTimeslot("v1", cz.ixlatia.api.dto.request.order.OrderDeliveryTimeInfoUpdateRequestDto(
            slot.id, slot.type.toSlotTypeDto(), null)))

    /** Sends the chosen packaging for the loaded review. */
    fun updatePackaging(packaging: app.checkout.model.PackagingType): Flowable<out Resource<*>> =
        updateReview(api.service.updateOrderPackaging("v1", cz.ixlatia.api.dto.request.order.OrderPackagingUpdateRequestDto(packaging.name)))

    /**
     * Sends a change of the loaded review, as the payment is sent: the shop's answer replaces the
     * review; a failure becomes an error resource.
     */
    @Suppress("UNCHECKED_CAST")
    private fun updateReview(call: io.reactivex.Single<retrofit2.adapter.rxjava2.Result<OrderReviewResponseDto>>): Flowable<out Resource<*>> =
        call.map(cz.ixlatia.api.OrderReviewUpdateResponseMapper(api))
            .subscribeOn(api.scheduler)
            .toObservable()
            .map(ApiResponseHandler2(this))
            .doOnNext { OrderReviewHandler(this)(it as Resource<*>) }
            .map { OptionalDataMapper(it as Resource<Optional<*>>) }
            .onErrorReturn { ThrowableToErrorResource3(it) as Resource<Unit?> }
            .toFlowable(BackpressureStrategy.LATEST)
}
