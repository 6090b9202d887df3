/*
 * Converts a Resource holding a time-slots response into a Resource of pickup point time slot
 * data, and it treats only Success and Error as expected states.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.timeslots.DeliveryPointsSlotsDataDto
import cz.ixlatia.api.dto.response.timeslots.TimeSlotsResponseDto
import cz.ixlatia.app.data.toPickupPointTimeSlotsData
import cz.ixlatia.app.models.PickupPointTimeSlotsData
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource

object PickupTimeSlotsResourceMapper :
    (Resource<TimeSlotsResponseDto<DeliveryPointsSlotsDataDto>>) -> Resource<PickupPointTimeSlotsData?> {
    /**
     * A Success whose response has null inner data yields a default PickupPointTimeSlotsData
     * rather than null, while a null response stays null. Any other state, such as Processing,
     * becomes an Error with a throwable source.
     */
    override fun invoke(
        resource: Resource<TimeSlotsResponseDto<DeliveryPointsSlotsDataDto>>,
    ): Resource<PickupPointTimeSlotsData?> = when (resource) {
        is Resource.Success -> Resource.Success(
            data = resource.data?.let { response ->
                response.data?.toPickupPointTimeSlotsData() ?: PickupPointTimeSlotsData()
            },
        )
        // Failures keep only their source and message.
        is Resource.Error -> Resource.Error(
            source = resource.source,
            message = resource.message,
        )
        else -> Resource.Error(
            source = ErrorSource.THROWABLE,
            message = "Illegal flow state",
        )
    }
}
