/*
 * Describes one recipe read from JSON: id, name, image, several flags and a type. Only isNew, id
 * and type are non-nullable, and duration is typed Any? so it accepts whatever JSON value shape
 * arrives.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored, so new fields in the JSON do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeDto(
    @JsonProperty("isBoughtRecently")
    val isBoughtRecently: Boolean?,
    @JsonProperty("duration")
    val duration: Any?,
    @JsonProperty("isFavorite")
    val isFavorite: Boolean?,
    @JsonProperty("isBestSeller")
    val isBestSeller: Boolean?,
    @JsonProperty("isNew")
    val isNew: Boolean,
    @JsonProperty("hasAllIngredientsAvailable")
    val hasAllIngredientsAvailable: Boolean?,
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("image")
    val image: String?,
    @JsonProperty("name")
    val name: String?,
    @JsonProperty("isRecipeOfTheDay")
    val isRecipeOfTheDay: Boolean?,
    @JsonProperty("type")
    val type: ChefRecipeTypeDto
)
