/*
 * Models the sorting component of a category response: one default sort plus the list of sorts
 * offered, both as SortDto values.
 */
package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.category.ComponentTypeDto
import cz.ixlatia.api.dto.response.category.SortDto

/**
 * Unknown JSON keys are ignored; default binds defaultSort and available binds availableSorts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SortingDto(
    @JsonProperty("categoryId")
    val categoryId: Long?,
    @JsonProperty("categoryType")
    val type: String,
    @JsonProperty("componentType")
    val componentType: ComponentTypeDto,
    @JsonProperty("defaultSort")
    val default: SortDto,
    @JsonProperty("availableSorts")
    val available: List<SortDto>,
)
