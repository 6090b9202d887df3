/*
 * Holds one HTTP header name and value pair from the JSON keys headerKey and headerValue.
 */
package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields are non-nullable; unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class HttpHeaderDto(
    @param:JsonProperty("headerKey")
    val headerKey: String,
    @param:JsonProperty("headerValue")
    val headerValue: String,
)
