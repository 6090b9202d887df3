/*
 * Pairs a product id with a list of category entries, each carrying its own level, all read from
 * one JSON object.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductCategoryHierarchyDto(
    @JsonProperty("productId")
    val productId: Long,
    @JsonProperty("categories")
    val categories: List<ProductCategoryDto>,
)
