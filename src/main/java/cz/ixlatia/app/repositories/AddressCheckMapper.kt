package cz.ixlatia.app.repositories

import io.reactivex.Single
import cz.ixlatia.api.DispatchingAdapter
import cz.ixlatia.api.SwitchFunctionAdapter
import cz.ixlatia.api.SwitchingFunctionAdapter2
import cz.ixlatia.api.dto.response.address.AddressCheckDto
import cz.ixlatia.app.models.AddressCheckResult
import cz.ixlatia.app.models.CheckedAddress
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.destination.Type
import cz.ixlatia.framework.networkResultToResource
import io.reactivex.Single
import app.mapper.DestinationMapper
import network.result.Result2
import io.reactivex.functions.Function

class AddressCheckMapper(
    private val address: CheckedAddress,
    private val repository: DestinationRepository,
) : (Result2<AddressCheckDto>) -> Single<*> {
    override fun invoke(
        response: Result2<AddressCheckDto>,
    ): Single<*> {
        val resource = networkResultToResource(response)
        // Each resource state wraps the result mapper in its own adapter variant
        val transformer: Function<Any?, Any?> = when (resource) {
            is Resource.Success -> DispatchingAdapter(5, AddressCheckResultMapper)
            is Resource.Processing -> SwitchFunctionAdapter(6, AddressCheckResultMapper)
            else -> SwitchingFunctionAdapter2(3, AddressCheckResultMapper)
        }
        // A state without data, including a success with null data, becomes a throwable error.
        return when (val data = resource.data) {
            null -> Single.just(Resource.Error(ErrorSource.THROWABLE))
            else -> mapDto(data, transformer)
        }
    }

    private fun mapDto(data: AddressCheckDto, transformer: Function<Any?, Any?>): Single<*> =
        when (data.address) {
            null -> when (val id = data.id) {
                null -> Single.just(Resource.Error(ErrorSource.SERVER, data.message))
                else -> Single.just(Resource.Success(AddressCheckResult.AddressNotSupported(address.display, id, data.altDeliveryAvailable)))
            }
            else -> (repository.checkCartCompatible(data.address!!.id, data.address!!.availableStores.first().storeId, Type.COURIER, address.addressInputs.map(DestinationMapper::toDestinationDto))).map(transformer)
        }
}
