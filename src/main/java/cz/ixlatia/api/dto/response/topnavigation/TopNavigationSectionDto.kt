/*
 * Describes one section of top navigation read from JSON: whether it can expand and starts
 * expanded, how many lines show when collapsed, its position and its items. It implements Data, so
 * it can be used where that type is expected.
 */
package cz.ixlatia.api.dto.response.topnavigation

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.Data

/**
 * Every field is nullable, including items, so a section may come without an item list. Unknown
 * keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TopNavigationSectionDto(
    @JsonProperty("expandable")
    val expandable: Boolean?,

    @JsonProperty("defaultExpanded")
    val defaultExpanded: Boolean?,

    @JsonProperty("collapsedLines")
    val collapsedLines: Int?,

    @JsonProperty("position")
    val position: Int?,

    @JsonProperty("items")
    val items: List<TopNavigationItemDto>?
) : Data
