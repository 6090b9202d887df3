/*
 * Models one product badge. The JSON type key is read into style as a BadgeTypeDto, title is
 * non-null, and the remaining fields may be null.
 */
package cz.ixlatia.api.dto.response.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class BadgeDto(
    @JsonProperty("type")
    val style: BadgeTypeDto,
    @JsonProperty("title")
    val title: String,
    @JsonProperty("subtitle")
    val subtitle: String?,
    @JsonProperty("tooltip")
    val tooltip: String?,
    @JsonProperty("description")
    val description: BadgeDescriptionDto?
)
