/*
 * Converts a config network result into a Resource<SezamoConfig?> of the same kind, building the
 * domain config from the DTO whenever a body is present.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.response.sezamo.SezamoConfigDto
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.config.SezamoConfig
import cz.ixlatia.framework.networkResultToResource
import app.mapping.CountryMapper
import network.result.NetworkResult

internal object SezamoConfigResponseMapper : (NetworkResult<SezamoConfigDto>) -> Resource<SezamoConfig?> {
    override fun invoke(response: NetworkResult<SezamoConfigDto>): Resource<SezamoConfig?> {
        val resource = response.networkResultToResource()

        // Takes the Android entry of the supported versions and maps every country DTO through
        // CountryMapper.toCountry; with no body the config is null, even for a Success.
        val config = resource.data?.let { dto ->
            SezamoConfig(
                dto.supportedVersionDto.android,
                dto.countryDto.map(CountryMapper::toCountry).toList()
            )
        }

        // An Error keeps its source, message and type, and also carries the config when a body was
        // present.
        return when (resource) {
            is Resource.Success -> Resource.Success(config)
            is Resource.Processing -> Resource.Processing(config)
            is Resource.Error -> Resource.Error(
                source = resource.source,
                message = resource.message,
                data = config,
                type = resource.type
            )
        }
    }
}
