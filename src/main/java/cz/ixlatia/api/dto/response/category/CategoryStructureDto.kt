/*
 * Describes how a category page is built as a list of components, keyed by categoryId and
 * categoryType, which map onto id and type.
 */
package cz.ixlatia.api.dto.response.category

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CategoryStructureDto(
    @JsonProperty("categoryId") val id: Long,
    @JsonProperty("categoryType") val type: String,
    @JsonProperty("components") val components: List<CategoryComponentDto>
)
