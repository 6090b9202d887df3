/*
 * One named filter group and its attribute items, either of which may be null when the JSON omits
 * it.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FilterDto(
    @JsonProperty("items") val items: List<ChefAttributeDto>?,
    @JsonProperty("name") val name: String?,
)
