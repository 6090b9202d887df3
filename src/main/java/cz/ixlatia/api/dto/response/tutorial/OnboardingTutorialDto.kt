/*
 * Describes one onboarding screen read from a JSON response, with an optional title, text,
 * background image URI and tracking id.
 */
package cz.ixlatia.api.dto.response.tutorial

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnboardingTutorialDto(
    @JsonProperty("title")
    val title: String?,
    @JsonProperty("text")
    val text: String?,
    @JsonProperty("backgroundImageUri")
    val backgroundImageUri: String?,
    @JsonProperty("trackingId")
    val trackingId: String?,
)
