/*
 * Pairs a restriction message with the products it concerns; products defaults to empty when
 * absent.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class RestrictionMessageDto(
    val message: String?,
    val products: List<RestrictedProductDto> = emptyList<RestrictedProductDto>(),
)
