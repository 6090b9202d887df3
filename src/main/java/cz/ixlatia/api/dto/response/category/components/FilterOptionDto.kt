package cz.ixlatia.api.dto.response.category.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This is a sub-object of the filters object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FilterOptionDto(
    @param:JsonProperty("title")
    val title: String?,
    @param:JsonProperty("key")
    val key: String,
    @param:JsonProperty("value")
    val value: String,
    @param:JsonProperty("locked")
    val locked: Boolean?,
)
