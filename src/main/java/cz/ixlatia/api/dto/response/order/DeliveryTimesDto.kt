/*
 * Delivery window of an order. Since and till are parsed from timestamp strings, the three other
 * fields are ready-made texts kept as received, and unlisted JSON properties are ignored.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

/**
 * Both timestamps need milliseconds and a numeric offset such as +0100, so other timestamp forms
 * fail to parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryTimesDto(
        @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ", shape = JsonFormat.Shape.STRING)
        @JsonProperty("since") val since: Date,
        @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ", shape = JsonFormat.Shape.STRING)
        @JsonProperty("till") val till: Date,
        @JsonProperty("deliveryDay") val deliveryDayLocalised: String?,
        @JsonProperty("untilWhenCanCreateSuborder") val suborderTillLocalised: String?,
        @JsonProperty("orderDeliveryDateTimeRange") val deliveryTimeIntervalLocalised: String?
)
