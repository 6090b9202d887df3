/*
 * State of reusable bags as read from the server: current and maximum counts, progress, severity,
 * deposit price and an editable flag. Jackson never reads filled from JSON, so every deserialized
 * instance keeps the default true.
 */
package cz.ixlatia.api.dto.response.reusablebags

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.PriceDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReusableBagsStatusDto(

    // flag needed for checking whether data were loaded from server successfully or not
    @JsonIgnore
    val filled: Boolean = true,

    @JsonProperty("current")
    val inHoldCount: Int?,

    @JsonProperty("max")
    val maxAllowedCount: Int?,

    @JsonProperty("progress")
    val relProgress: Double?,

    @JsonProperty("severity")
    val severity: Int?,

    @JsonProperty("deposit")
    val deposit: PriceDto?,

    @JsonProperty("editable")
    val editable: Boolean?

) {

    companion object {
        /**
         * Marks a failed load: filled is false, counts and severity are -1, progress is the
         * smallest positive double, with no deposit and not editable.
         */
        fun empty() = ReusableBagsStatusDto(false, -1, -1, Double.MIN_VALUE, -1, null, false)
    }
}
