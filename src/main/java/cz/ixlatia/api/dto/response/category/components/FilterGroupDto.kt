/*
 * Holds one group of filter options read from JSON by Jackson: its kind, title, pinned count,
 * lockable flag, separation flag and option list.
 */
package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys the class does not declare are ignored, and every property except type accepts null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FilterGroupDto(
    @param:JsonProperty("title")
    val title: String?,
    @param:JsonProperty("type")
    val type: FilterGroupTypeDto,
    @param:JsonProperty("pinnedCount")
    val pinnedCount: Int?,
    @param:JsonProperty("lockable")
    val lockable: Boolean?,
    @param:JsonProperty("options")
    val options: List<FilterOptionDto>?,
    @param:JsonProperty("isSeparated")
    val isSeparated: Boolean?,
)
