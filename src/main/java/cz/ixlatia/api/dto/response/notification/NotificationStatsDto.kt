/*
 * Carries notification summary data from API JSON: the unseen count and whether notifications are
 * enabled.
 */
package cz.ixlatia.api.dto.response.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class NotificationStatsDto(
    @JsonProperty("unseenCount") val unseenCount: Int,
    @JsonProperty("enabled") val enabled: Boolean,
)
