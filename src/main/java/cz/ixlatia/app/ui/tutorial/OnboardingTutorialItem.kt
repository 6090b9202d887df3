/*
 * Holds one onboarding page's text, background image URL and optional tracking id.
 */
package cz.ixlatia.app.ui.tutorial

data class OnboardingTutorialItem(
    val title: String,
    val description: String,
    val backgroundImageUrl: String,
    val trackingId: String?,
)
