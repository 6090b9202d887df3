/*
 * Homepage section built for sectionType MENU; menusCount is read from the JSON key recipes.
 */
package cz.ixlatia.api.dto.response.chef.homepage

import com.fasterxml.jackson.annotation.JsonProperty

data class ChefHomepageMenuSectionDto(
    @JsonProperty("recipes") val menusCount: Int?,
    @JsonProperty("name") val name: String?,
) : ChefHomepageSectionDto
