package cz.ixlatia.app.ui

import android.os.Bundle
import com.sezamo.app.R

/**
 * Navigates to the restricted zone.
 *
 * Navigation only happens when the received flag is true.
 *
 * @property activity The IxlatiaActivity hosting navigation
 */
class RestrictedZoneNavigator(
    private val activity: IxlatiaActivity
) : (Boolean) -> Unit {

    /**
     * Navigates to the restricted zone if the flag is set.
     *
     * @param levelParam Whether to navigate to restricted zone
     */
    override fun invoke(levelParam: Boolean) {
        // A false flag does nothing, so repeated false values are harmless.
        if (levelParam) {
            // Passes empty arguments, default nav options and no navigator extras.
            activity.navController.navigate(
                R.id.toRestrictedZone,
                Bundle(),
                null,
                null
            )
        }
    }
}
