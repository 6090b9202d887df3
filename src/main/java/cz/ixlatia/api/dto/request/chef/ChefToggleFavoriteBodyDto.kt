/*
 * Jackson request body that pairs one recipe id with a favorite flag.
 */
package cz.ixlatia.api.dto.request.chef

import com.fasterxml.jackson.annotation.JsonProperty

data class ChefToggleFavoriteBodyDto(
    @JsonProperty("favorite") val favorite: Boolean,
    @JsonProperty("recipeId") val recipeId: Long,
)
