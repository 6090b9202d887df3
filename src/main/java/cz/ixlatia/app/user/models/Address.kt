/*
 * Holds one address with its text parts, coordinates, store and zone ids and primary flag, mapped
 * to and from JSON by Jackson.
 */
package cz.ixlatia.app.user.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Date

/**
 * Unknown JSON keys are skipped instead of failing, and the isPrimary key fills primary.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Address(
    @JsonProperty("id") val id: Long,
    @JsonProperty("city") val city: String?,
    @JsonProperty("street") val street: String?,
    @JsonProperty("houseNumber") val houseNumber: String?,
    @JsonProperty("orientationNumber") val orientationNumber: String?,
    @JsonProperty("latitude") val latitude: Double,
    @JsonProperty("longitude") val longitude: Double,
    @JsonProperty("postalCode") val postalCode: String?,
    @JsonProperty("display") val display: String?,
    @JsonProperty("storeId") val storeId: Long,
    @JsonProperty("zoneId") val zoneId: Long,
    @JsonProperty("usualExpressTime") val usualExpressTime: Int,
    @JsonProperty("isPrimary") val primary: Boolean
) {
    /**
     * Kept out of JSON and, being declared in the body, out of equals, hashCode and copy.
     */
    @JsonIgnore
    var userId: Long = 0

    /**
     * Starts at this object's creation time, not a JSON value.
     */
    @JsonIgnore
    var updated = Date()
}
