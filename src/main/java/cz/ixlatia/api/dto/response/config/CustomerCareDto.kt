/*
 * Customer care contact details from the config: opening times plus an optional phone number,
 * formatted phone number, email and formatted WhatsApp number.
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * openingTimes is the only property declared non-nullable; every other field here may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CustomerCareDto(
    @JsonProperty("openingTimes") val openingTimes: List<OpenTimesDto>,
    @JsonProperty("phone") val phone: String?,
    @JsonProperty("phoneFormatted") val phoneFormatted: String?,
    @JsonProperty("email") val email: String?,
    @JsonProperty("whatsAppFormatted") val whatsAppFormatted: String?
)
