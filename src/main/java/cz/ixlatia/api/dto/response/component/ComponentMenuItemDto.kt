/*
 * One menu entry pairing a numeric id with a name; unknown JSON fields are skipped.
 */
package cz.ixlatia.api.dto.response.component

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ComponentMenuItemDto(
    @param:JsonProperty("id")
    val id: Long,
    @param:JsonProperty("name")
    val name: String,
)
