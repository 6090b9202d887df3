package cz.ixlatia.ds.compose.components

import androidx.navigation.l_2

class NavigateUpAction(private val navController: l_2?) : Function0<Unit> {
	override fun invoke() {
		// With no controller this does nothing.
		navController?.u()
	}

}
