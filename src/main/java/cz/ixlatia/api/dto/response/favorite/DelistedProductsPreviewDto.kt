/*
 * Jackson-mapped preview of delisted products, holding image strings and a separate count that
 * nothing here ties to the list's size.
 */
package cz.ixlatia.api.dto.response.favorite

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DelistedProductsPreviewDto(
    @JsonProperty("images")
    val images: List<String>,

    @JsonProperty("count")
    val count: Int
)
