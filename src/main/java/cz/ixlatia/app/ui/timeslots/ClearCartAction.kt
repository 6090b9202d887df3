/*
 * Records a go-back analytics event for the timeslots screen, then navigates the fragment's
 * controller to the clear-cart destination.
 */
package cz.ixlatia.app.ui.timeslots

import app.analytics.AnalyticsTracker
import analytics.Screen
import cz.ixlatia.app.NavGraphDirections

internal class ClearCartAction(private val fragment: TimeslotsFragment) : () -> Unit {
    override fun invoke() {
        AnalyticsTracker.trackGoBack(Screen.TIMESLOTS)
        fragment.navController.navigate(NavGraphDirections.actionClearCart())
    }
}
