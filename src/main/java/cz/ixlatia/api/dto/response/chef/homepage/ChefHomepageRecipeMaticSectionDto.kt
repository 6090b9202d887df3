/*
 * Homepage section built for sectionType INSPIRATION, carrying only a nullable name.
 */
package cz.ixlatia.api.dto.response.chef.homepage

import com.fasterxml.jackson.annotation.JsonProperty

data class ChefHomepageRecipeMaticSectionDto(
    @JsonProperty("name") val name: String?,
) : ChefHomepageSectionDto
