/*
 * One recipe step in the upload body, made of its text and an integer position.
 */
package cz.ixlatia.api.dto.request.chef.recipeimport

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Extra JSON fields are skipped rather than rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefRecipeSaveStepDto(
    @JsonProperty("position") val position: Int,
    @JsonProperty("text") val text: String,
)
