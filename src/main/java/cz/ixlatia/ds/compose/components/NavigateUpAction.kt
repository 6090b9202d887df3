package cz.ixlatia.ds.compose.components

import androidx.navigation.NavController

/**
 * Navigates up on the held controller, and does nothing when it is null.
 */
class NavigateUpAction(private val navController: NavController?) : Function0<Unit> {
	override fun invoke() {
		navController?.navigateUp()
	}

}
