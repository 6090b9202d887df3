/*
 * Holds one saving entry with a title and description, read from JSON with unknown keys ignored.
 */
package cz.ixlatia.api.dto.response.babyClub

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class SavingDto (
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("description")
    val description: String?,
)
