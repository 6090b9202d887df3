package cz.ixlatia.api.dto.response.category

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Ids of the subcategories of a parent category.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SubcategoriesDto(
    /** ID of the parent category */
    @JsonProperty("categoryId")
    val parentId: Long,

    /** Type of the responded categories */
    @JsonProperty("categoryType")
    val type: String,

    /** IDs of subcategories */
    @JsonProperty("categoryIds")
    val categoryIds: List<Long>
)
