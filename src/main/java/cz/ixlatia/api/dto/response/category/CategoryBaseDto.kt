/*
 * Holds a category's base data read from JSON, mapping categoryId and categoryType onto id and
 * type; id, title, subtitle, categoryImage and description may be null.
 */
package cz.ixlatia.api.dto.response.category

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class CategoryBaseDto(
    @JsonProperty("categoryId") val id: Long?,
    @JsonProperty("categoryType") val type: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("title") val title: String?,
    @JsonProperty("subtitle") val subtitle: String?,
    @JsonProperty("categoryImage") val categoryImage: String?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("sellerId") val sellerId: Long
)
