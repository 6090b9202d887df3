/*
 * Groups messages under one category id; messages defaults to an empty list, so callers can
 * iterate it without a null check.
 */
package cz.ixlatia.api.dto.response.cart

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CategoryMessageDto(
        @JsonProperty("categoryId") val categoryId: Long,
        @JsonProperty("messages") val messages: List<MessageDto> = emptyList()
)
