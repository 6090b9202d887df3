/*
 * Holds a product's allergen lists read from JSON, separating allergens it contains from ones it
 * may contain, and ignores unknown keys.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AllergensDto(
    @JsonProperty("contained")
    val contained: List<String>,

    @JsonProperty("possiblyContained")
    val possibleContained: List<String>
)
