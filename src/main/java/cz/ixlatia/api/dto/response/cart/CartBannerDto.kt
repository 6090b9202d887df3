/*
 * Holds a cart banner read from JSON: its type, message, icon, optional progress value, closable
 * flag and link, all nullable so any of them may be missing.
 */
package cz.ixlatia.api.dto.response.cart

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class CartBannerDto(
        @JsonProperty("type") val type: String?,
        @JsonProperty("message") val message: String?,
        @JsonProperty("icon") val icon: String?,
        @JsonProperty("progress") val progress: Double?,
        @JsonProperty("closable") val closable: Boolean?,
        @JsonProperty("link") val link: String?)
