/*
 * Wraps an order review together with the status that StatusResponseDto requires.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderReviewResponseDto(
    @param:JsonProperty("status") override val status: StatusDto?,
    @param:JsonProperty("orderReview") val orderReview: OrderReviewDto
) : StatusResponseDto
