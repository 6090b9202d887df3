/*
 * Courier section of an order response: the courier flags, the tip options, the chosen tip and a
 * note, with valid and enabled supplied for Section. Unknown JSON properties are skipped. The name
 * "courier" is used as the root wrapper and the type id wherever Jackson has those features turned
 * on.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.annotation.JsonTypeName

import cz.ixlatia.api.dto.response.TipDto

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("courier")
@JsonTypeName("courier")
data class CourierSectionDto(
        @JsonProperty("valid") override val valid: Boolean = false,
        @JsonProperty("enabled") override val enabled: Boolean = false,
        @JsonProperty("callOnArrival") val callOnArrival: Boolean = false,
        @JsonProperty("tipAllowed") val tipAllowed: Boolean = false,
        @JsonProperty("tip") val tip: Double? = 0.0,
        @JsonProperty("tips") val tipDtos: List<TipDto>? = emptyList(),
        @JsonProperty("note") val note: String? = null,
        @JsonProperty("summary") val summary: String? = null
) : Section
