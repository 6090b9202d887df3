/*
 * Holds a titled homepage block whose entries reuse the top-navigation item type, filled from JSON
 * by Jackson.
 */
package cz.ixlatia.api.dto.response.homepage.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.topnavigation.TopNavigationItemDto

/**
 * Extra JSON keys are skipped, and a missing title or items becomes null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class HomepageProductCategoriesDto(
    @JsonProperty("title") val title: String?,
    @JsonProperty("items") val items: List<TopNavigationItemDto>?
)
