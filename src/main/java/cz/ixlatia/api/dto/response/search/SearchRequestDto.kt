/*
 * Holds the parameters of a search query against one warehouse.
 */
package cz.ixlatia.api.dto.response.search

import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.category.SortDto

/**
 * Limit, offset and fuzziness are nullable, so they can be left out; the search text, sort, filter
 * list and search type are required.
 */
data class SearchRequestDto(@JsonProperty("warehouseId") val warehouseId: Long,
                            @JsonProperty("limit") val limit: Int?,
                            @JsonProperty("offset") val offset: Int?,
                            @JsonProperty("search") val search: String,
                            @JsonProperty("isFuzzy") val isFuzzy: Boolean?,
                            @JsonProperty("sort") val sort: SortDto,
                            @JsonProperty("filters") val filters: List<String>,
                            @JsonProperty("type") val type: SearchTypeRequestDto)
