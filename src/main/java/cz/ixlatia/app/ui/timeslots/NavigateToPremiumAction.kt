/*
 * Navigates via the fragment's navController to toPremiumFragment, with no arguments or options.
 */
package cz.ixlatia.app.ui.timeslots

import com.sezamo.app.R

class NavigateToPremiumAction(private val fragment: TimeslotsFragment): () -> Unit {

    override fun invoke() {
        fragment.navController.navigate(R.id.toPremiumFragment, null, null)
    }
}
