package cz.ixlatia.app.repositories.impl

import androidx.compose.foundation.layout.u2_2
import cz.ixlatia.api.dto.response.orderrating.OrderRatingConfigResponseDto
import cz.ixlatia.app.models.orderrating.RateConfig
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.Result2

internal object OrderRatingConfigMapper : (Result2<*>) -> Resource<RateConfig?> {
    override fun invoke(response: Result2<*>): Resource<RateConfig?> {
        // Each state keeps its kind and metadata, and only the payload is converted. A null
        // payload stays null, and a payload of any other type throws ClassCastException.
        return when (val resource = networkResultToResource(response)) {
            is Resource.Success -> Resource.Success(
                resource.data?.let { u2_2.E(it as OrderRatingConfigResponseDto) }
            )

            is Resource.Processing -> Resource.Processing(
                resource.data?.let { u2_2.E(it as OrderRatingConfigResponseDto) }
            )

            is Resource.Error -> Resource.Error(
                source = resource.source,
                message = resource.message,
                data = resource.data?.let { u2_2.E(it as OrderRatingConfigResponseDto) },
                type = resource.type,
            )
        }
    }
}
