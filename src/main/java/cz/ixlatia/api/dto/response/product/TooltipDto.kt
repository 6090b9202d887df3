/*
 * Tooltip settings for a product, each of the six fields nullable, with its kind given by
 * TooltipTypeDto.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable, so a JSON null in any of them is accepted; unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TooltipDto(
    @JsonProperty("type")
    val type: TooltipTypeDto?,
    @JsonProperty("closable")
    val closable: Boolean?,
    @JsonProperty("triggerAmount")
    val triggerAmount: Int?,
    @JsonProperty("size")
    val size: Int?,
    @JsonProperty("message")
    val message: String?,
    @JsonProperty("actionable")
    val actionable: Boolean?
)
