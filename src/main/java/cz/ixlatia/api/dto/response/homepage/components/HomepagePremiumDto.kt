/*
 * Wraps a single nullable visibility flag for the premium homepage block and ignores any other
 * JSON fields.
 */
package cz.ixlatia.api.dto.response.homepage.components

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomepagePremiumDto(@JsonProperty("visible") val visible: Boolean?)
