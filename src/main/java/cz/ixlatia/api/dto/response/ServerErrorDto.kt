/*
 * Holds an error body made of a numeric code, a type and a message.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

/**
 * The "error" root name applies only when the mapper wraps or unwraps root values.
 */
@JsonRootName("error")
@JsonIgnoreProperties(ignoreUnknown = true)
data class ServerErrorDto(
    @JsonProperty("code") val code: Int = -1,
    @JsonProperty("type") val type: String?,
    @JsonProperty("message") val message: String?
)
