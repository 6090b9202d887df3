/*
 * Carries a message read from JSON as four strings, each of which may be null.
 */
package cz.ixlatia.api.dto.response.chef

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Open rather than a data class, so it can be subclassed but gets no generated equals or copy.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class ChefMessageDto(
    @JsonProperty("content")
    val content: String?,
    @JsonProperty("type")
    val type: String?,
    @JsonProperty("context")
    val context: String?,
    @JsonProperty("messageCode")
    val messageCode: String?,
)
