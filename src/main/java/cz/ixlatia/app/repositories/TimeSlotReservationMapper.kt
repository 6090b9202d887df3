/*
 * Turns a time slot reservation network result into a Resource, keeping whether it is Success,
 * Processing or Error. Each branch replaces the data with an Optional of the domain reservation.
 * The response is first converted by networkResultToResource, and then the same data mapping is
 * repeated in each of the three branches.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.FrontendDataResponse
import cz.ixlatia.api.dto.response.timeslots.UserTimeSlotReservationDto
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.framework.networkResultToResource
import app.mapping.toUserTimeSlotReservation
import network.result.NetworkResult

public object TimeSlotReservationMapper : Function1<NetworkResult<FrontendDataResponse<UserTimeSlotReservationDto?>?>, Resource<*>> {
    override fun invoke(res: NetworkResult<FrontendDataResponse<UserTimeSlotReservationDto?>?>): Resource<*> {
        val result = networkResultToResource(res)
        // The when covers Success, Processing and Error; each branch must rebuild its own Resource
        // type so the state is not lost.
        val mapped = when (result) {
            is Resource.Success -> {
                // When the whole response is null the data stays null. When only its inner
                // reservation is null, that null is passed to toOptional. Otherwise the DTO is
                // mapped with toUserTimeSlotReservation first.
                Resource.Success(
                        data = result.data
                                ?.let { response ->
                                    response.data
                                            ?.let { it.toUserTimeSlotReservation() }
                                            .toOptional()
                                }
                )
            }
            is Resource.Processing -> {
                Resource.Processing(
                        data = result.data
                                ?.let { response ->
                                    response.data
                                            ?.let { it.toUserTimeSlotReservation() }
                                            .toOptional()
                                }
                )
            }
            is Resource.Error -> {
                // Carries the error's source, message and type over unchanged, so only the data is
                // remapped.
                Resource.Error(
                        source = result.source,
                        message = result.message,
                        type = result.type,
                        data = result.data
                                ?.let { response ->
                                    response.data
                                            ?.let { it.toUserTimeSlotReservation() }
                                            .toOptional()
                                }
                )
            }
        }

        return mapped
    }
}
