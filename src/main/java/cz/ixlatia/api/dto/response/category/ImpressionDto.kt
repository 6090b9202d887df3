/*
 * Links a product id to the impression id string reported for it; unknown JSON fields are ignored.
 */
package cz.ixlatia.api.dto.response.category

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ImpressionDto(
    @JsonProperty("productId") val productId: Long,
    @JsonProperty("impressionId") val impressionId: String
)
