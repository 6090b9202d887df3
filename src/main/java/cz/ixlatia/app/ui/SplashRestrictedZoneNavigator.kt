package cz.ixlatia.app.ui

import com.sezamo.app.R

/**
 * Navigates to the restricted zone from the splash screen.
 *
 * Navigation only happens when the received flag is true.
 *
 * @property fragment SplashFragment hosting this callback
 */
class SplashRestrictedZoneNavigator(
    private val fragment: SplashFragment
) : (Boolean) -> Unit {

    /**
     * Navigates to the restricted zone if the flag is set.
     *
     * @param levelParam Whether to navigate to restricted zone
     */
    override fun invoke(levelParam: Boolean) {
        if (levelParam) {
            fragment.navController().navigate(R.id.toRestrictedZone, null, null)
        }
    }
}
