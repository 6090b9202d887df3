/*
 * Holds a required status plus nullable error and success payloads; the type does not enforce that
 * only one is present, so check both.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.ServerErrorDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class RedirectPaymentDataDto (
    @JsonProperty("status") val status: StatusDto,
    @JsonProperty("error") val error: ServerErrorDto?,
    @JsonProperty("success") val success: OrderSuccessDto?
)
