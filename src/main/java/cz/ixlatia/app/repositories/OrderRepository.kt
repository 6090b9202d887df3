/*
 * Turns the order service's network results into app-level responses and models. Each suspend
 * method calls the service, converts the result with networkResultToResponse, and on Success maps
 * the DTOs to models. On Error it rebuilds an Error with the same source, message and type. The
 * country code kept by the repository is needed for building order lists and converting times;
 * without it, lists come back empty and a detail becomes a placeholder. observeOrders instead
 * returns an Rx stream that starts with a Processing resource, then emits the mapped upcoming
 * orders or an error resource.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.IndexedFunction
import cz.ixlatia.api.IndexedRxAdapter
import cz.ixlatia.api.dto.request.order.DeliveryNoteChangeRequest
import cz.ixlatia.api.dto.response.order.ActionDto
import cz.ixlatia.api.dto.response.order.OrderDocumentDto
import cz.ixlatia.api.dto.response.order.OrderDto
import cz.ixlatia.api.dto.response.order.OrderPaymentTypeDto
import cz.ixlatia.api.dto.response.order.OrderStateDto
import cz.ixlatia.api.order.OrderResponseMapper
import cz.ixlatia.api.order.OrderService
import cz.ixlatia.app.data.toDeliveryType
import cz.ixlatia.app.data.toOrderTimeSlot
import cz.ixlatia.app.data.toOrders
import cz.ixlatia.app.data.toPriceComposition
import cz.ixlatia.app.models.DeliveryType
import cz.ixlatia.app.models.order.Action
import cz.ixlatia.app.models.order.OrderCompensation
import cz.ixlatia.app.models.order.OrderDetail
import cz.ixlatia.app.models.order.OrderDocument
import cz.ixlatia.app.models.order.OrderPaymentType
import cz.ixlatia.app.models.order.OrderProduct
import cz.ixlatia.app.models.order.OrderState
import cz.ixlatia.app.models.order.Orders
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.cart.PriceComposition
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.order.BuyAgainProduct
import cz.ixlatia.framework.networkResultToResponse
import app.mapping.convertToCountryTimeZone
import io.reactivex.Observable
import retrofit2.adapter.rxjava2.Result as CallResult
import network.result.NetworkResult
import io.reactivex.schedulers.Schedulers

/**
 * The user repository is used only to read the country code while the repository is being built.
 */
class OrderRepository(
        private val api: OrderService,
        userRepository: UserRepository2,
) {

    /**
     * Read once at construction and nullable, so the repository keeps whatever value the user
     * repository had then; null changes what the order methods below return.
     */
    val countryCode = userRepository.countryCode

    /**
     * With no country code the result is still a Success carrying the response source, but with an
     * empty Orders instead of the mapped page.
     */
    suspend fun getCancelledOrders(page: Int): Response<Orders> =
            when (val response = api.getCancelledOrders(page).networkResultToResponse()) {
                is Response.Success -> Response.Success(
                        countryCode?.let { response.data.toOrders(it) } ?: Orders(emptyList()),
                        response.source
                )
                is Response.Error -> Response.Error(response.source, response.message, response.type)
            }

    /**
     * Follows the same mapping and null-country rule as getCancelledOrders, only for delivered
     * orders.
     */
    suspend fun getDeliveredOrders(page: Int): Response<Orders> =
            when (val response = api.getDeliveredOrders(page).networkResultToResponse()) {
                is Response.Success -> Response.Success(
                        countryCode?.let { response.data.toOrders(it) } ?: Orders(emptyList()),
                        response.source
                )
                is Response.Error -> Response.Error(response.source, response.message, response.type)
            }

    suspend fun getOrderDetail(orderId: Long): Response<OrderDetail> =
            when (val response = api.getOrderDetail(orderId).networkResultToResponse()) {
                is Response.Success -> {
                    val orderDetailDto = response.data
                    Response.Success(
                            if (countryCode != null) {
                                // countryCode is a val checked just above, so it can be passed on
                                // as non-null. Missing numbers default to -1 and missing texts to
                                // "". Documents are kept only when their type is known and both
                                // link and title are present, so the "" fallbacks in their mapping
                                // never take effect.
                                OrderDetail(
                                        id = orderDetailDto.id,
                                        state = when (orderDetailDto.state) {
                                            // Any state value other than UPCOMING or FINISHED maps
                                            // to UNKNOWN.
                                            OrderStateDto.UPCOMING -> OrderState.UPCOMING
                                            OrderStateDto.FINISHED -> OrderState.FINISHED
                                            else -> OrderState.UNKNOWN
                                        },
                                        deliveryType = orderDetailDto.deliveryType?.toDeliveryType() ?: DeliveryType.Unknown,
                                        itemsCount = orderDetailDto.itemsCount ?: -1,
                                        orderTime = orderDetailDto.orderTime?.convertToCountryTimeZone(countryCode),
                                        deliverySlot = orderDetailDto.deliverySlot?.toOrderTimeSlot(countryCode),
                                        paymentType = when (orderDetailDto.paymentType) {
                                            // Payment types map one-to-one by name; a DTO value
                                            // without a branch here shows up as UNKNOWN, so a new
                                            // payment type needs its own line.
                                            OrderPaymentTypeDto.CARD -> OrderPaymentType.CARD
                                            OrderPaymentTypeDto.CASH -> OrderPaymentType.CASH
                                            OrderPaymentTypeDto.CREDITS -> OrderPaymentType.CREDITS
                                            OrderPaymentTypeDto.VOUCHER -> OrderPaymentType.VOUCHER
                                            OrderPaymentTypeDto.WELVAVIO -> OrderPaymentType.WELVAVIO
                                            OrderPaymentTypeDto.BILL -> OrderPaymentType.BILL
                                            OrderPaymentTypeDto.FREE -> OrderPaymentType.FREE
                                            OrderPaymentTypeDto.CARD_ON_PLACE -> OrderPaymentType.CARD_ON_PLACE
                                            OrderPaymentTypeDto.ON_ACCOUNT -> OrderPaymentType.ON_ACCOUNT
                                            OrderPaymentTypeDto.AIRBANK -> OrderPaymentType.AIRBANK
                                            OrderPaymentTypeDto.APPLE_PAY -> OrderPaymentType.APPLE_PAY
                                            OrderPaymentTypeDto.DIRECT -> OrderPaymentType.DIRECT
                                            else -> OrderPaymentType.UNKNOWN
                                        },
                                        addressDisplay = orderDetailDto.addressDisplay,
                                        deliveryNote = orderDetailDto.deliveryNote,
                                        priceComposition = orderDetailDto.priceComposition?.toPriceComposition()
                                                ?: PriceComposition(),
                                        products = orderDetailDto.products?.map { product ->
                                            OrderProduct(
                                                    id = product.id,
                                                    name = product.name ?: "",
                                                    count = product.count ?: -1,
                                                    images = product.images ?: emptyList(),
                                                    priceComposition = product.priceComposition?.toPriceComposition()
                                                            ?: PriceComposition(),
                                                    unit = product.unit ?: "",
                                                    isCompensated = product.isCompensated,
                                                    compensation = product.compensation?.let {
                                                        // Built only when the DTO carries a compensation;
                                                        // otherwise the product's compensation stays null.
                                                        OrderCompensation(
                                                                amount = it.amount,
                                                                isCompensatedToCharity = it.isCompensatedToCharity
                                                        )
                                                    },
                                                    complaintMessage = product.complaintMessage,
                                            )
                                        } ?: emptyList(),
                                        availableActions = orderDetailDto.availableActions.mapNotNull {
                                            // Actions outside these four are dropped by mapNotNull
                                            // instead of mapped to an unknown value, so a list of
                                            // COMPLAINT plus one unhandled action yields only
                                            // COMPLAINT.
                                            when (it) {
                                                ActionDto.COMPLAINT -> Action.COMPLAINT
                                                ActionDto.CHANGE_SLOT -> Action.CHANGE_SLOT
                                                ActionDto.REPEAT_ORDER -> Action.REPEAT_ORDER
                                                ActionDto.NOTE_CHANGE -> Action.NOTE_CHANGE
                                                else -> null
                                            }
                                        }.toList(),
                                        documents = orderDetailDto.documents
                                                ?.filter { it.type != OrderDocumentDto.Type.UNKNOWN && it.link != null && it.title != null }
                                                ?.map { document ->
                                                    OrderDocument(
                                                            title = document.title ?: "",
                                                            link = document.link ?: "",
                                                    )
                                                } ?: emptyList()
                                )
                            } else {
                                // Without a country code only the id is set, to -1, and the result
                                // is still a Success; every other field takes the constructor's
                                // defaults.
                                OrderDetail(id = -1)
                            },
                            response.source
                    )
                }
                is Response.Error -> Response.Error(response.source, response.message, response.type)
            }

    /**
     * Keeps only id and amount from each returned item, in the same order.
     */
    suspend fun getBuyAgainProducts(orderId: Long): Response<List<BuyAgainProduct>> {
        return when (val response = api.getBuyAgainProducts(orderId).networkResultToResponse()) {
            is Response.Success -> Response.Success(
                    response.data.items.map { BuyAgainProduct(id = it.id, amount = it.amount) },
                    response.source
            )
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }

    /**
     * The casts in the chain below to CallResult, NetworkResult and the final Observable type
     * cannot be checked at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeOrders(): Observable<Resource<Orders>> {
        val service = api
        // The request asks for the "v3" upcoming orders. Its raw result passes through
        // OrderResponseMapper and then OrdersResponseMapper. Of the two subscribeOn calls, the one
        // nearer the source, service.scheduler, decides where the request is subscribed.
        return (service.ordersApi.getUpcomingOrders("v3")
                .map { OrderResponseMapper(service)(it as CallResult<List<*>>) }
                .subscribeOn(service.scheduler)
                .toObservable()
                .map(IndexedFunction(3) { OrdersResponseMapper(this)(it as NetworkResult<List<OrderDto>>) })
                .subscribeOn(Schedulers.io())
                .onErrorReturn(IndexedRxAdapter(4) { ErrorResourceMapper(it as Throwable) })
                .startWith(Resource.Processing<Orders>())) as Observable<Resource<Orders>>
    }

    /**
     * Unlike the other suspend methods, the result is returned as networkResultToResponse gives
     * it, with no remapping of Success or Error.
     */
    suspend fun updateDeliveryNote(orderId: Long, deliveryNote: String): Response<Unit> {
        // The note text is sent wrapped in a DeliveryNoteChangeRequest for the given order.
        return api.updateDeliveryNote(orderId, DeliveryNoteChangeRequest(deliveryNote))
                .networkResultToResponse()
    }
}
