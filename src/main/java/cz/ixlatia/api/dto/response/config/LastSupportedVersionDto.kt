/*
 * Reads the android value from JSON, using 400 when the field is absent.
 */
package cz.ixlatia.api.dto.response.config

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class LastSupportedVersionDto(@JsonProperty("android") val android: Int = 400)
