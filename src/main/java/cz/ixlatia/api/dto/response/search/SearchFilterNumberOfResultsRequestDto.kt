/*
 * Request body asking how many results a warehouse search gives under the chosen filters; only
 * isFuzzy may be null.
 */
package cz.ixlatia.api.dto.response.search

import com.fasterxml.jackson.annotation.JsonProperty

data class SearchFilterNumberOfResultsRequestDto (

    @JsonProperty("warehouseId")
    val warehouseId: Long,

    @JsonProperty("search")
    val search: String,

    @JsonProperty("isFuzzy")
    val isFuzzy: Boolean?,

    @JsonProperty("filters")
    val filters: List<String>,

    @JsonProperty("type")
    val type: SearchTypeRequestDto
)
