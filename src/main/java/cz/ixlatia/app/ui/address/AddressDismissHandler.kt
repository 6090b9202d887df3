/*
 * On dialog dismissal, clears the fragment's stored dialog reference and pops the back stack. Id 0
 * pops back to setupAddress and keeps that destination. Any other id pops one entry from
 * TimeslotsFragment.
 */
package cz.ixlatia.app.ui.address

import android.content.DialogInterface
import com.sezamo.app.R
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.timeslots.TimeslotsFragment

// Dismiss listener shared by several screens; `id` selects the behaviour.
class AddressDismissHandler(val navigationFragment: NavigationFragment, val id: Int) :
	DialogInterface.OnDismissListener {
	override fun onDismiss(dialog: DialogInterface) {
		when (id) {
			0 -> {
				val fragment = navigationFragment as SetupAddressFailedFragment
				fragment.confirmationDialog = null
				fragment.navController().popBackStack(R.id.setupAddress, false)
			}

			else -> {
				val timeslotsFragment = navigationFragment as TimeslotsFragment
				timeslotsFragment.alertDialog = null
				timeslotsFragment.navController().popBackStack()
			}
		}
	}
}
