/*
 * Jackson-mapped wrapper whose delistedProducts array deserializes into DelistedProductDto items,
 * ignoring any unknown sibling fields.
 */
package cz.ixlatia.api.dto.response.favorite

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DelistedProductsResponseDto(
    @JsonProperty("delistedProducts")
    val delistedProducts: List<DelistedProductDto>
)
