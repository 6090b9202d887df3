/*
 * Carries the optional premium-discount link from a response and ignores other JSON properties.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DeeplinksDto (
        @JsonProperty("premiumDiscountUrl") val premiumDiscountUrl: String?
)
