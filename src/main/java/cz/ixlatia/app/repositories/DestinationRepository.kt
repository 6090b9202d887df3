package cz.ixlatia.app.repositories

import cz.ixlatia.api.CartCompatibilityResponseMapper
import cz.ixlatia.api.DestinationResponseConverter
import cz.ixlatia.api.DestinationService
import cz.ixlatia.api.DestinationsResponseConverter
import cz.ixlatia.api.dto.AddressInputDto
import cz.ixlatia.api.dto.response.destinations.DestinationsResponseDto
import cz.ixlatia.api.dto.request.destinations.DestinationDeliveryPointRequestDto
import cz.ixlatia.api.dto.request.destinations.DestinationPhysicalAddressRequestDto
import cz.ixlatia.api.dto.response.destinations.DestinationCheckDto
import cz.ixlatia.api.dto.response.destinations.DestinationResponseDto
import cz.ixlatia.app.data.toAddressCartConflict
import cz.ixlatia.app.data.toDestination
import cz.ixlatia.app.data.toDestinations
import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.models.DestinationCheckResult
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.destination.AddressInput
import cz.ixlatia.domain.model.destination.Type
import cz.ixlatia.domain.source.StockRemoteSource
import cz.ixlatia.framework.networkResultToResource
import cz.ixlatia.framework.networkResultToResponse
import cz.ixlatia.framework.sources.CacheRegistry
import exceptions.EmptyResponseException
import io.reactivex.Single
import network.result.NetworkResult

class DestinationRepository(
        val api: DestinationService,
        val cart: CartRepository,
        val stockSource: StockRemoteSource,
        private val sources: CacheRegistry
) {
        /**
         * Query destinations; a failed request ends as an error response
         */
        fun getDestinations(): Single<Resource<List<Destination>?>> {
                // Any throwable in the chain, including one from the converter, the cast or the
                // mapper, ends as a Resource.Error tagged THROWABLE whose message is the
                // throwable's message and may be null, so subscribers never get onError from this
                // Single.
                @Suppress("UNCHECKED_CAST")
                return api.destinationApi.getDestinations("v1")
                        .map { DestinationsResponseConverter(api)(it) as NetworkResult<DestinationsResponseDto> }
                        .subscribeOn(api.scheduler)
                        .map(DestinationsResourceMapper)
                        .onErrorResumeNext { error: Throwable ->
                                Single.just<Resource<List<Destination>?>>(Resource.Error(ErrorSource.THROWABLE, error.message))
                        }
        }

    /**
     * Deletes a saved destination through the endpoint of its type: an address for COURIER, a
     * delivery point otherwise. The resource's data is the server's answer.
     */
    fun setDestinationType(type: Destination.Type, id: Long): Single<Resource<*>> {
        // The variable is typed with an out projection so that both delete calls, whatever their
        // exact result type, fit one Single before a single shared mapping step.
        val call: Single<out retrofit2.adapter.rxjava2.Result<*>> = if (type == Destination.Type.COURIER) {
            api.destinationApi.deleteAddress(id, "v1")
        } else {
            api.destinationApi.deleteDeliveryPoint(id, "v1")
        }
        // subscribeOn still moves the delete request onto api.scheduler even though it follows
        // map, because it sets the thread on which the whole upstream is subscribed.
        return call.map { DestinationsResponseConverter(api)(it).networkResultToResource() as Resource<*> }
                .subscribeOn(api.scheduler)
    }

    /**
     * The suspend counterpart of getDestinations: a success keeps its source and gets its DTO
     * mapped to domain destinations, and an error is rebuilt field by field only to change its
     * type parameter, keeping source, message and type.
     */
    suspend fun getDestinationsCoroutines(): Response<List<Destination>> {
        val response = api.getDestinations().networkResultToResponse()
        return when (response) {
            is Response.Success -> Response.Success(response.data.toDestinations(), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }
    }


    /**
         * Sends the chosen destination of the given type to the API and handles the result
         */
    fun checkDestinationCompatible(storeId: Long, id: Long, type: Type, addressInputs: List<AddressInput>): Single<Resource<Destination>> {
                // Each branch yields a Single of a mapped network result; the flatMap below turns
                // whichever comes out into a Resource.
                val checkData = when (type) {
                        Type.COURIER -> {
                                // For COURIER the address id and the converted address inputs go
                                // to the v1 endpoint, and the answer passes through the
                                // api-package DestinationResponseMapper.
                                api.destinationApi.setPhysicalAddress(DestinationPhysicalAddressRequestDto(storeId = storeId, addressId = id, addressInputs = addressInputs.map { it.toAddressInputDto() }), "v1")
                                        .map { cz.ixlatia.api.DestinationResponseMapper(api)(it) }
                                        .subscribeOn(api.scheduler)
                        }
                        Type.IXLATIA_POINT -> {
                                // A delivery point request carries only the store and point ids,
                                // so addressInputs is not used on this branch.
                                api.destinationApi.setDeliveryPoint(DestinationDeliveryPointRequestDto(storeId = storeId, deliveryPointId = id), "v1")
                                        .map { DestinationResponseConverter(api)(it) }
                                        .subscribeOn(api.scheduler)
                        }
                        else -> {
                                // Any other type makes no request and emits a generic network
                                // error at once, so the mapper below still receives a result of
                                // the same kind instead of the Single failing.
                                Single.just<Any?>(
                                        NetworkResult.Error.Generic(IllegalArgumentException("Unknown destination type detected")))
                        }
                }

                // This DestinationResponseMapper, unlike the api-package one above, is built with
                // the repository itself, and its output is cast to the declared Single of Resource
                // of Destination.
                @Suppress("UNCHECKED_CAST")
                return checkData.flatMap { DestinationResponseMapper(this)(it) as Single<Resource<Destination>> }
        }

        /**
         * Let the API check if it is possible to switch destination and continue with the result
         */
        fun observeCartCompatibility(storeId: Long, destinationAddressId: Long, type: Type, addressInputs: List<AddressInput>): Single<Resource<*>> {
                // For Type.UNKNOWN checkCartCompatible throws at once, so the exception leaves
                // this method before any Single is returned.
                val cartCheckData = checkCartCompatible(storeId, destinationAddressId, type, addressInputs)

                // One AddressCheckFunction is made per call with the ids, this repository, the
                // type and the inputs, and it is applied to the cart check result once that
                // arrives.
                val check = AddressCheckFunction(destinationAddressId, storeId, this, type, addressInputs)
                @Suppress("UNCHECKED_CAST")
                return cartCheckData.flatMap { check(it) as Single<Resource<*>> }
        }

        /**
         * Let the API check if it is possible to switch destination and retrieve detailed result
         */
        fun checkCartCompatible(storeId: Long, destinationAddressId: Long, destinationType: Type, addressInputs: List<AddressInput>): Single<Resource<AddressCartConflict>> {
                // The when has no else branch, so COURIER, IXLATIA_POINT and UNKNOWN are all the
                // Type cases; the courier check uses the v3 endpoint and the delivery point check
                // v2.
                return when (destinationType) {
                        Type.COURIER -> {
                                api.destinationApi.checkPhysicalAddress(DestinationPhysicalAddressRequestDto(storeId = storeId, addressId = destinationAddressId, addressInputs = addressInputs.map { it.toAddressInputDto() }), "v3")
                                        .map { CartCompatibilityResponseMapper(api)(it) }
                                        .subscribeOn(api.scheduler)
                        }
                        Type.IXLATIA_POINT -> {
                                // Delivery point requests carry no address inputs; addressInputs
                                // is ignored for IXLATIA_POINT.
                                api.destinationApi.checkDeliveryPoint(DestinationDeliveryPointRequestDto(storeId = storeId, deliveryPointId = destinationAddressId), "v2")
                                        .map { CartCompatibilityResponseMapper(api)(it) }
                                        .subscribeOn(api.scheduler)
                        }
                        Type.UNKNOWN -> {
                                // This throw runs while the method is being called, not inside a
                                // Single, so callers see a thrown EmptyResponseException rather
                                // than an error emission.
                                throw EmptyResponseException("Cannot check cart compatibility for unknown destination type")
                        }
                }.map { AddressCartConflictMapper(it) as Resource<AddressCartConflict> }
        }

        /**
         * Let the API check if it is possible to switch destination and retrieve detailed result
         */
        suspend fun checkCartCompatibleCoroutine(storeId: Long, destinationType: Type, destinationAddressId: Long, addressInputs: List<AddressInput>): Response<AddressCartConflict> {
            // Unlike checkCartCompatible, an UNKNOWN type here gives an error Response without any
            // network call, so the coroutine path never throws for it.
            val response: Response<DestinationCheckDto> = when (destinationType) {
                Type.COURIER -> {
                    api.checkPhysicalAddress(
                        storeId,
                        destinationAddressId,
                        addressInputs.map { it.toAddressInputDto() }
                    ).networkResultToResponse()
                }
                Type.IXLATIA_POINT -> {
                    api.checkCartBeforeSwitchToDeliveryPoint(storeId, destinationAddressId).networkResultToResponse()
                }
                Type.UNKNOWN -> {
                    Response.Error(ErrorSource.THROWABLE, "Cannot check cart compatibility for unknown destination type")
                }
            }

            // The check DTO wraps its payload in a nested data field, which is what gets converted
            // to an AddressCartConflict; errors pass through with their source, message and type.
            return when (response) {
                is Response.Success -> Response.Success(response.data.data.toAddressCartConflict(), response.source)
                is Response.Error -> Response.Error(response.source, response.message, response.type)
            }
        }

    /**
     * Checks the cart against the destination; without conflicts the destination is set right away
     */
    suspend fun checkDestinationCompatibleCoroutine(
        storeId: Long,
        destinationType: Type,
        destinationAddressId: Long,
        addressInputs: List<AddressInput>
    ): Response<DestinationCheckResult> {
        // The cart is checked first, and the destination is set only when that check succeeds and
        // reports no conflicts.
        val cartCheck = checkCartCompatibleCoroutine(storeId, destinationType, destinationAddressId, addressInputs)
        // A failed check is returned at once as an error, so no set request is made.
        when (cartCheck) {
            is Response.Success -> {
                // For example, a check that reports two conflicts returns ActionRequired with both
                // of them and the proposed destination, and nothing is set; with an empty list,
                // control falls through to the set call.
                if (cartCheck.data.conflicts.isNotEmpty()) {
                    return Response.Success(
                        DestinationCheckResult.ActionRequired(cartCheck.data.destination, cartCheck.data.conflicts)
                    )
                }
            }
            is Response.Error -> return Response.Error(cartCheck.source, cartCheck.message, cartCheck.type)
        }

        // Reached only after a successful check with no conflicts; this call also clears caches
        // and syncs the cart on success.
        val result = setCartAddressCoroutine(storeId, destinationType, destinationAddressId, addressInputs)
        // A successful set is wrapped as Changed with the new destination and keeps the source of
        // the set response.
        return when (result) {
            is Response.Success -> Response.Success(DestinationCheckResult.Changed(result.data), result.source)
            is Response.Error -> Response.Error(result.source, result.message, result.type)
        }
    }

    /**
     * Sets the cart destination; on success the stock cache is cleared and dependants are updated
     */
    suspend fun setCartAddressCoroutine(
        storeId: Long,
        destinationType: Type,
        destinationId: Long,
        addressInputs: List<AddressInput>
    ): Response<Destination> {

        // Any type other than COURIER or IXLATIA_POINT becomes an error without a network call, so
        // nothing is cleared or notified.
        val response: Response<DestinationResponseDto> = when (destinationType) {
            Type.COURIER -> {
                // The courier set sends the destination id together with the converted address
                // inputs, while the delivery point set below sends only the store and point ids.
                api.setPhysicalAddress(
                    storeId,
                    destinationId,
                    addressInputs.map { it.toAddressInputDto() }
                ).networkResultToResponse()
            }
            Type.IXLATIA_POINT -> {
                api.setDestinationDeliveryPoint(storeId, destinationId).networkResultToResponse()
            }
            else -> {
                Response.Error(ErrorSource.THROWABLE, "Unknown destination type detected")
            }
        }

        // The response DTO holds the destination under a destination field, and only that is
        // mapped to the domain model.
        val result = when (response) {
            is Response.Success -> Response.Success(response.data.destination.toDestination(), response.source)
            is Response.Error -> Response.Error(response.source, response.message, response.type)
        }

        // The clearing and sync steps run only on success, so a failed set leaves the stock cache,
        // the registry caches and the cart untouched.
        if (result is Response.Success) {
            stockSource.clearCache()
            // clearCaches is called on CacheRegistry itself, not on the sources instance passed to
            // the constructor.
            CacheRegistry.clearCaches()
            // The cart sync runs last, after both cache clears.
            cart.sync()
        }

        // The caller gets the same Response that decided whether the caches were cleared.
        return result
    }
}

/** The request form of an address input: its name is sent as the input's type. */
internal fun AddressInput.toAddressInputDto() = AddressInputDto(name, value)
