/*
 * Carries one notification read from API JSON; createdAt stays a raw string, and icon and link may
 * be null.
 */
package cz.ixlatia.api.dto.response.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON fields are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class NotificationDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("icon") val icon: String?,
    @JsonProperty("title") val title: String,
    @JsonProperty("text") val text: String,
    @JsonProperty("link") val link: String?,
    @JsonProperty("createdAt") val createdAt: String,
    @JsonProperty("clicked") val clicked: Boolean,
)
