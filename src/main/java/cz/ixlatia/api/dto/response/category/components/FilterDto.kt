package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.category.ComponentTypeDto

/**
 * Filter item.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FilterDto(
    /** ID of the filtered category */
    @JsonProperty("categoryId")
    val categoryId: Long?,
    /** Filtered category type */
    @JsonProperty("categoryType")
    val categoryType: String,
    /** Component type */
    @JsonProperty("componentType")
    val componentType: ComponentTypeDto,
    /** List of filter groups */
    @JsonProperty("filterGroups")
    val filterGroups: List<FilterGroupDto>?
)
