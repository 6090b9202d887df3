/*
 * Describes a product that a slot restriction applies to, with its two ids, name, optional image
 * URL and description, and the actions offered for it.
 */
package cz.ixlatia.api.dto.response.timeslots

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class RestrictedProductDto(
    @JsonProperty("productId") val productId: Long,
    @JsonProperty("orderFieldId") val orderFieldId: Long,
    @JsonProperty("name") val name: String,
    @JsonProperty("image") val imageUrl: String?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("actions") val actions: List<RestrictedProductActionDto>,
)
