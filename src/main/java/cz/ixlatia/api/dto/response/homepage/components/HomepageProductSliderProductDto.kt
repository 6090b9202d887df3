/*
 * Identifies one product in a homepage slider by a non-nullable productId; a missing impressionId
 * becomes null.
 */
package cz.ixlatia.api.dto.response.homepage.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomepageProductSliderProductDto(
    @JsonProperty("productId") val productId: Long,
    @JsonProperty("impressionId") val impressionId: String?
)
