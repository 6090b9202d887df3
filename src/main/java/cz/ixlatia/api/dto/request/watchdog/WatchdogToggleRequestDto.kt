/*
 * Request body carrying a single nullable product ID under the JSON key productId.
 */
package cz.ixlatia.api.dto.request.watchdog

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class WatchdogToggleRequestDto(@JsonProperty("productId") val productId: Long?)
