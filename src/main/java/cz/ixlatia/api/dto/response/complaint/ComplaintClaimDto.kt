/*
 * Reads a complaint-claim JSON response into typed fields through Jackson and exposes its status
 * through StatusResponseDto. Keys not listed here are skipped instead of failing.
 */
package cz.ixlatia.api.dto.response.complaint

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.PriceDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class ComplaintClaimDto(
	@JsonProperty(value = "status") override val status: StatusDto?,
	@JsonProperty(value = "totalPrice") val totalPrice: PriceDto,
	@JsonProperty(value = "hideWidget") val hideWidget: Boolean,
	@JsonProperty(value = "items") val items: List<ComplaintItemDto>,
	@JsonProperty(value = "creditSolution") val creditSolution: CreditSolutionDto?
): StatusResponseDto
