/*
 * Remembered payment card data from a response: the masked card number, the expiry date and an
 * expired flag.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import java.util.Date

/**
 * Expiration is read from a month/year string in MM/yy form into a Date. The rememberCard root
 * name matters only when the mapper wraps root values.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("rememberCard")
data class CardInfoDto(
    @JsonProperty("maskedCln") val maskedCardNumber: String? = null,
    @JsonFormat(pattern = "MM/yy", shape = JsonFormat.Shape.STRING) @JsonProperty("expiration") val expiration: Date? = null,
    @JsonProperty("expired") val expired: Boolean? = false
)
