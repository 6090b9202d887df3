package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.category.ComponentTypeDto

/**
 * Category teaser item.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CategoryTeaserDto(
    /** Id of the teased category */
    @JsonProperty("categoryId")
    val categoryId: Long?,
    /** Id of the teased item */
    @JsonProperty("id")
    val id: Int?,
    /** Teaser type */
    @JsonProperty("categoryType")
    val type: String,
    /** Component type */
    @JsonProperty("componentType")
    val componentType: ComponentTypeDto,
    /** Teaser description */
    @JsonProperty("description")
    val description: String,
    /** Teaser background image */
    @JsonProperty("image")
    val backgroundImage: String?,
    /** Teaser header image */
    @JsonProperty("headerImage")
    val headerImage: String?,
    /** Teaser deeplink */
    @JsonProperty("link")
    val link: String,
    /** Teaser name/title */
    @JsonProperty("name")
    val name: String,
    /** Product IDs */
    @JsonProperty("products")
    val productIds: List<Long>,
    /** Teaser icon */
    @JsonProperty("icon")
    val icon: String?,
    /** Teaser text color */
    @JsonProperty("textColor")
    val textColor: String?,
    /** Teaser background color */
    @JsonProperty("backgroundColor")
    val backgroundColor: String
)
