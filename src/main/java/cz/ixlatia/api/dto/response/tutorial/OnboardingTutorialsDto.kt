/*
 * Wraps the list of onboarding screens from a JSON response, reading it from the onboardingScreens
 * key.
 */
package cz.ixlatia.api.dto.response.tutorial

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class OnboardingTutorialsDto(
    @JsonProperty("onboardingScreens")
    val onboardingScreens: List<OnboardingTutorialDto>,
)
