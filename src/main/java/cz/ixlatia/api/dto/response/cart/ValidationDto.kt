/*
 * Wraps a cart validation response: a result, the reviewed cart and an error message, any of which
 * may be null.
 */
package cz.ixlatia.api.dto.response.cart

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ValidationDto(
    @JsonProperty("result") val result: ValidationResultDto?,
    @JsonProperty("cartReview") val cartReview: CartReviewDto?,
    @JsonProperty("errorMessage") val errorMessage: String?
)
