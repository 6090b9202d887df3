/*
 * Wraps required redirect data and an optional error message, ignoring unknown JSON fields.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SubmitRedirectResultDto (
    @JsonProperty("data") val data: RedirectDataDto,
    @JsonProperty("errorMessage") val errorMessage: String?
)
