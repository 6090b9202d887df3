/*
 * Converts a resource of a time slots response into a resource of address time slots data, keeping
 * the error source and message.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.timeslots.AddressSlotsDataDto
import cz.ixlatia.api.dto.response.timeslots.TimeSlotsResponseDto
import cz.ixlatia.app.data.toAddressTimeSlots
import cz.ixlatia.app.models.AddressTimeSlotsData
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

internal object TimeSlotsResourceMapper : (Resource<TimeSlotsResponseDto<AddressSlotsDataDto>>) -> Resource<AddressTimeSlotsData?> {
    /**
     * A Success with a null response keeps its data null, while a Success whose response has null
     * inner data gives a default AddressTimeSlotsData. Errors lose their data and type, and
     * Processing becomes the "Illegal flow state" error.
     */
    override fun invoke(resultRes: Resource<TimeSlotsResponseDto<AddressSlotsDataDto>>): Resource<AddressTimeSlotsData?> {
        // Only a successful result is mapped; every other state ends as an error without data
        return when (resultRes) {
            is Resource.Success -> Resource.Success(
                resultRes.data?.let { resultRes.requireData().data?.toAddressTimeSlots() ?: AddressTimeSlotsData() }
            )
            is Resource.Error -> Resource.Error(
                source = resultRes.source,
                message = resultRes.message
            )
            else -> Resource.Error(ErrorSource.THROWABLE, "Illegal flow state")
        }
    }
}
