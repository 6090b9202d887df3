/*
 * Holds a suborder toggle: the JSON key active binds to suborderActive, which becomes false when
 * the key is absent.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.request.ApiRequest

@JsonIgnoreProperties(ignoreUnknown = true)
data class OrderSuborderUpdateRequestDto(
    @JsonProperty("active")
    val suborderActive: Boolean = false
) : ApiRequest
