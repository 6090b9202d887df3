/*
 * Homepage section Jackson builds when sectionType is ATTRIBUTE; slug is its only non-null field,
 * while name and mealsCount may be absent.
 */
package cz.ixlatia.api.dto.response.chef.homepage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChefHomepageAttributeSectionDto(
    @JsonProperty("name") val name: String?,
    @JsonProperty("slug") val slug: String,
    @JsonProperty("mealsCount") val mealsCount: Int?,
) : ChefHomepageSectionDto
