/*
 * Holds courier instructions read from JSON. If a key is missing, tip falls back to 0.0 and
 * callOnArrival to false, yet both types stay nullable.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.request.ApiRequest

@JsonIgnoreProperties(
    ignoreUnknown = true
)
data class OrderCourierInfoUpdateRequestDto(
    @JsonProperty("note")
    val note: String? = null,
    @JsonProperty("tip")
    val tip: Double? = 0.0,
    @JsonProperty("callOnArrival")
    val callOnArrival: Boolean? = false
) : ApiRequest
