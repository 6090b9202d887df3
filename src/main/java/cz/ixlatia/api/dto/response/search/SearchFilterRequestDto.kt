/*
 * Search request for a warehouse, like the result-count request but without a filter list; isFuzzy
 * may be null.
 */
package cz.ixlatia.api.dto.response.search

import com.fasterxml.jackson.annotation.JsonProperty

data class SearchFilterRequestDto (

    @JsonProperty("warehouseId")
    val warehouseId: Long,

    @JsonProperty("search")
    val search: String,

    @JsonProperty("isFuzzy")
    val isFuzzy: Boolean?,

    @JsonProperty("type")
    val type: SearchTypeRequestDto
)
