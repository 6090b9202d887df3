/*
 * Tells whether the others section of an order is valid and enabled. Both flags are false when the
 * JSON leaves them out.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OthersSectionDto(
    @JsonProperty("valid") override val valid: Boolean = false,
    @JsonProperty("enabled") override val enabled: Boolean = false,
): Section
