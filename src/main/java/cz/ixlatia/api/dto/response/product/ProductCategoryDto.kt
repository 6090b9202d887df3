/*
 * Holds one product category read from JSON, with the JSON id key stored in categoryId, plus a
 * name and a level.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductCategoryDto(
    @JsonProperty("id")
    val categoryId: Long,
    @JsonProperty("name")
    val name: String,
    @JsonProperty("level")
    val level: Int,
)
