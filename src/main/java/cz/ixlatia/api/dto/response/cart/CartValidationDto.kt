/*
 * Wraps a cart validation answer: the shared status plus a non-null result read from the
 * validationResult key.
 */
package cz.ixlatia.api.dto.response.cart

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartValidationDto(
        @JsonProperty("status") override val status: StatusDto?,
        @JsonProperty("validationResult") val result: ValidationDto
) : StatusResponseDto
