/*
 * Carries a single image path from JSON key path, ignoring any other keys.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ImageDto(
    @JsonProperty("path")
    val path: String
)
