/*
 * Hands the landingPage of each successful landing-page state to the fragment adapter's
 * submitList.
 */
package cz.ixlatia.baby_club.ui.fragment

import registration.LandingPageUiState

class LandingSuccessHandler(
    private val fragment: BabyClubLandingPageFragment,
) : Function1<LandingPageUiState, Unit> {
    override fun invoke(successState: LandingPageUiState) {
        fragment.adapter.submitList(successState.landingPage)
    }
}
