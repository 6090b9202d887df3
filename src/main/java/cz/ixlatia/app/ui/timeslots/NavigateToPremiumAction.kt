package cz.ixlatia.app.ui.timeslots

import android.support.v4.media.b_2
import com.sezamo.app.R

/**
 * Opens the premium destination with no arguments or options.
 */
class NavigateToPremiumAction(private val fragment: TimeslotsFragment): () -> Unit {

    override fun invoke() {
        b_2.g(fragment.navController, R.id.toPremiumFragment, null, null)
    }
}
