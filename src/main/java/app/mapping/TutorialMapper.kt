/*
 * Converts onboarding tutorial responses into page models, one for each item.
 */
package app.mapping

import cz.ixlatia.api.dto.response.tutorial.OnboardingTutorialDto
import cz.ixlatia.domain.model.tutorial.OnboardingTutorialPage

/**
 * Keeps the input order, turns each null text field into an empty string, and returns an empty
 * list for empty input.
 */
fun List<OnboardingTutorialDto>.toOnboardingPages(): ArrayList<OnboardingTutorialPage> {
    val result = arrayListOf<OnboardingTutorialPage>()
    for (item in this) {
        result.add(
            OnboardingTutorialPage(
                title = item.title ?: "",
                description = item.text ?: "",
                backgroundImageUrl = item.backgroundImageUri ?: "",
                trackingId = item.trackingId ?: ""
            )
        )
    }
    return result
}
