/*
 * Fetches destinations from the repository and maps each one with mapDestination. An error is
 * passed through with its source, message and type.
 */
package cz.ixlatia.app.usecases.destination

import app.mapper.mapDestination
import cz.ixlatia.domain.model.destination.Destination
import cz.ixlatia.domain.common.Response

internal suspend fun DestinationSettingsDependencies.getDestinations(): Response<List<Destination>> =
    when (val response = repository.getDestinationsCoroutines()) {
        is Response.Error -> Response.Error(response.source, response.message, response.type)
        is Response.Success -> {
            // The mapped list keeps the original order and source, and an empty list stays an
            // empty success.
            Response.Success(
                data = response.data.map { destination ->
                    destination.mapDestination()
                },
                source = response.source,
            )
        }
    }
