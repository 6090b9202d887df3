/*
 * Typed text block for a product, decoded by Jackson. The JSON text key fills the nullable
 * content, and type is an enum.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductInfoDto(
    @JsonProperty("type") val type: ProductInfoTypeDto,
    @JsonProperty("text") val content: String?,
)
