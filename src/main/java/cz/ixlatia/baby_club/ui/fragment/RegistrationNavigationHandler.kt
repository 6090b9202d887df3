/*
 * Acts on a guest flag: a guest is shown the premium dialog, while anyone else is navigated along
 * RegisterUserAction by the fragment's NavController.
 */
package cz.ixlatia.baby_club.ui.fragment

import app.ui2.GuestPremiumDialog

class RegistrationNavigationHandler(
    private val fragment: BabyClubLandingPageFragment,
) : Function1<Boolean, Unit> {
    override fun invoke(isGuest: Boolean) {
        when (isGuest) {
            true -> GuestPremiumDialog.showGuestPremiumDialog(fragment.requireContext())
            else ->
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(
                    RegisterUserAction(),
                )
        }
    }
}
