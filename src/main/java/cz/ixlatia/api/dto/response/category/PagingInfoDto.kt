/*
 * Page window given by limit and offset, either of which may be null.
 */
package cz.ixlatia.api.dto.response.category

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PagingInfoDto(
    @JsonProperty("limit") val limit: Int?,
    @JsonProperty("offset") val offset: Int?
)
