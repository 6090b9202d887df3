package cz.ixlatia.api

import cz.ixlatia.api.dto.AddressInputDto
import cz.ixlatia.api.dto.request.destinations.DestinationDeliveryPointRequestDto
import cz.ixlatia.api.dto.request.destinations.DestinationPhysicalAddressRequestDto

/**
 * The delivery destinations service over AddressApi: the cart's address or pickup point, checked
 * against the cart before it is set. Each call's Response becomes a NetworkResult.
 */
class DestinationService(val destinationApi: AddressApi) : ApiRepositoryBase() {

    suspend fun getDestinations() = toResult(destinationApi.getDestinationsSuspend("v1"))

    /** Whether the cart can go to this address (the same check as checkCartPhysicalAddress, "v3"). */
    suspend fun checkPhysicalAddress(storeId: Long, destinationAddressId: Long, addressInputs: List<AddressInputDto>) =
        toResult(destinationApi.checkPhysicalAddressSuspend(DestinationPhysicalAddressRequestDto(addressId = destinationAddressId, storeId = storeId, addressInputs = addressInputs), "v3"))

    /** Whether the cart can go to this pickup point (the same check as checkCartDeliveryPoint, "v2"). */
    suspend fun checkCartBeforeSwitchToDeliveryPoint(storeId: Long, destinationAddressId: Long) =
        toResult(destinationApi.checkDeliveryPointSuspend(DestinationDeliveryPointRequestDto(deliveryPointId = destinationAddressId, storeId = storeId), "v2"))

    suspend fun setPhysicalAddress(storeId: Long, destinationId: Long, addressInputs: List<AddressInputDto>) =
        toResult(destinationApi.setPhysicalAddressSuspend(DestinationPhysicalAddressRequestDto(addressId = destinationId, storeId = storeId, addressInputs = addressInputs), "v1"))

    suspend fun setDestinationDeliveryPoint(storeId: Long, destinationId: Long) =
        toResult(destinationApi.setDeliveryPointSuspend(DestinationDeliveryPointRequestDto(deliveryPointId = destinationId, storeId = storeId), "v1"))
}
