/*
 * Describes a category's products: bare product ids, typed items, per-product impression ids and
 * optional paging info; productsWithType and pageable are renamed to categoryItems and paging.
 */
package cz.ixlatia.api.dto.response.category

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CategoryProductIdsDto(
    @JsonProperty("categoryId") val id: Long,
    @JsonProperty("categoryType") val type: String,
    @JsonProperty("productIds") val productIds: List<Long>,
    @JsonProperty("productsWithType") val categoryItems: List<CategoryItemDto>,
    @JsonProperty("impressions") val impressions: List<ImpressionDto>,
    @JsonProperty("pageable") val paging: PagingInfoDto?
)
