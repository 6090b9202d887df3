/*
 * Homepage section built for sectionType FAVORITES, with a nullable name and meal count.
 */
package cz.ixlatia.api.dto.response.chef.homepage

import com.fasterxml.jackson.annotation.JsonProperty

data class ChefHomepageFavoritesSectionDto(
    @JsonProperty("name") val name: String?,
    @JsonProperty("mealsCount") val mealsCount: Int?,
) : ChefHomepageSectionDto
