/*
 * Product description decoded by Jackson. The JSON key description fills content, which is
 * declared non-nullable, and unknown keys are ignored.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductDescriptionDto(
    @JsonProperty("productId") val productId: Long,
    @JsonProperty("description") val content: String
)
