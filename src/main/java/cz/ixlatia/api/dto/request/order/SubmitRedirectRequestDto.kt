/*
 * Holds redirect parameters as a flat string-to-string map under params. Unlike its siblings, it
 * implements no request interface.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonProperty

data class SubmitRedirectRequestDto(
    @JsonProperty("params")
    val params: Map<String, String>
)
