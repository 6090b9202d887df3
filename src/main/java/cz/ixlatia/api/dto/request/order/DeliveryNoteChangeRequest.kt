/*
 * Carries the replacement delivery note for an order as one required newNote string.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryNoteChangeRequest(
    @JsonProperty("newNote")
    val newNote: String,
)
