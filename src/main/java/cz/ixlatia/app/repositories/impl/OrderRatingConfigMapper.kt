/*
 * Turns a network result into a Resource carrying the order's rating config, keeping the Success,
 * Processing or Error state and, for errors, their source, message and type. Only the payload
 * changes: it is cast to the rating config answer and reduced to its RateConfig, so null data, or
 * an answer without a rate config, gives null.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.response.orderrating.OrderRatingConfigResponseDto
import cz.ixlatia.app.models.orderrating.RateConfig
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

internal object OrderRatingConfigMapper : (NetworkResult<*>) -> Resource<RateConfig?> {
    override fun invoke(response: NetworkResult<*>): Resource<RateConfig?> {
        // Data of any type other than the rating config answer makes the cast throw.
        return when (val resource = networkResultToResource(response)) {
            is Resource.Success -> Resource.Success(
                resource.data?.let { toRateConfig(it as OrderRatingConfigResponseDto) }
            )

            is Resource.Processing -> Resource.Processing(
                resource.data?.let { toRateConfig(it as OrderRatingConfigResponseDto) }
            )

            is Resource.Error -> Resource.Error(
                source = resource.source,
                message = resource.message,
                data = resource.data?.let { toRateConfig(it as OrderRatingConfigResponseDto) },
                type = resource.type,
            )
        }
    }
}

/** The order's rating config in the answer; a missing warranty flag reads as no warranty. */
private fun toRateConfig(dto: OrderRatingConfigResponseDto): RateConfig? =
    dto.rateConfig?.let { RateConfig(it.orderId, it.warrantyAvailable ?: false) }
