/*
 * Turns an address check response into a single Resource. The response is first converted to a
 * Resource, then the DTO's fields decide the outcome: an error, an immediate not-supported result,
 * or a cart compatibility check chained through the repository. The constructor's address supplies
 * the display text and the input fields used in both of the last two cases.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.api.dto.response.address.AddressCheckDto
import cz.ixlatia.app.models.AddressCheckResult
import cz.ixlatia.app.models.CheckedAddress
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.destination.Type
import cz.ixlatia.framework.networkResultToResource
import io.reactivex.Single
import app.mapper.mapAddressInput
import network.result.NetworkResult
import io.reactivex.functions.Function

class AddressCheckMapper(
    private val address: CheckedAddress,
    private val repository: DestinationRepository,
) : (NetworkResult<AddressCheckDto>) -> Single<*> {
    override fun invoke(
        response: NetworkResult<AddressCheckDto>,
    ): Single<*> {
        val resource = networkResultToResource(response)
        // Every resource state maps the cart check through the result mapper (as the merged
        // adapters of each state do)
        @Suppress("UNCHECKED_CAST")
        val transformer: Function<Any?, Any?> = Function { AddressCheckResultMapper(it as Resource<AddressCartConflict>) }
        // Only the data is checked, not the resource state, so data that comes with any state
        // still goes on to mapDto.
        return when (val data = resource.data) {
            null -> Single.just(Resource.Error<Nothing>(ErrorSource.THROWABLE))
            else -> mapDto(data, transformer)
        }
    }

    /**
     * With an address present, the check uses the first available store, and first() throws if
     * availableStores is empty. Without an address, a present id means not supported, and a null
     * id means a server error.
     */
    private fun mapDto(data: AddressCheckDto, transformer: Function<Any?, Any?>): Single<*> =
        when (data.address) {
            null -> when (val id = data.id) {
                null -> Single.just(Resource.Error<Nothing>(ErrorSource.SERVER, data.message))
                else -> Single.just(Resource.Success(AddressCheckResult.AddressNotSupported(address.display, id, data.altDeliveryAvailable)))
            }
            else -> (repository.checkCartCompatible(data.address!!.availableStores.first().storeId, data.address!!.id, Type.COURIER, address.addressInputs.map { it.mapAddressInput() })).map(transformer)
        }
}
