/*
 * Opens the timeslots screen in mode 4. DeliveryInfoClickHandler uses this as the reservation
 * dialog's show-time-slots action.
 */
package cz.ixlatia.app.ui.homepage

import cz.ixlatia.app.AppDirections
import kotlin.jvm.internal.Lambda

class OpenDeliveryOptionsAction(private val fragment: HomepageFragment) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.navController.navigate(AppDirections.TimeslotsDirections(4, null))
    }
}
