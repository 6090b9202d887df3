/*
 * Holds one credit history entry read from JSON, with both dates parsed from strings in a fixed
 * pattern that ends in a numeric zone offset such as +0100.
 */
package cz.ixlatia.api.dto.response.user

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

/**
 * Unknown keys are skipped. Only orderNumber and reason are nullable, so they alone may be absent
 * or null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CreditHistoryDto(
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ssZ", shape = JsonFormat.Shape.STRING)
    @JsonProperty("createdAt") val createdAt: Date,
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ssZ", shape = JsonFormat.Shape.STRING)
    @JsonProperty("validity") val validity: Date,
    @JsonProperty("amount") val amount: Double,
    @JsonProperty("orderNumber") val orderNumber: Long?,
    @JsonProperty("reason") val reason: String?
)
