/*
 * Holds a product's expiration info: its type, optional average and minimal integers, and an
 * optional best-before date. Unknown JSON keys are ignored.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
data class ExpirationDto(
    @JsonProperty("type")
    val type: ExpirationTypeDto,

    @JsonProperty("average")
    val average: Int?,

    @JsonProperty("minimal")
    val minimal: Int?,

    @JsonProperty("bestBefore")
    val bestBefore: Date?,
)
