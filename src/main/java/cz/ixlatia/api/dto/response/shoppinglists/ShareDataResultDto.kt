/*
 * Result of sharing a shopping list, read from JSON: the list id, share type, URL link, identifier
 * and share message text.
 */
package cz.ixlatia.api.dto.response.shoppinglists

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShareDataResultDto(
    @JsonProperty("listId") val listId: Long,
    @JsonProperty("type") val type: ShareListTypeDto,
    @JsonProperty("urlLink") val urlLink: String,
    @JsonProperty("identifier") val identifier: String,
    @JsonProperty("shareMessage") val shareMessage: String
)
