/*
 * Carries the text, background image URL and tracking id of one onboarding page.
 */
package cz.ixlatia.domain.model.tutorial

data class OnboardingTutorialPage(
    val title: String,
    val description: String,
    val backgroundImageUrl: String,
    val trackingId: String,
)
