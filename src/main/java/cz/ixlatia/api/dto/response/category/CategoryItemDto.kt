/*
 * Pairs an item id with its CategoryItemTypeDto; extra JSON fields are ignored.
 */
package cz.ixlatia.api.dto.response.category

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CategoryItemDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("type") val type: CategoryItemTypeDto
)
