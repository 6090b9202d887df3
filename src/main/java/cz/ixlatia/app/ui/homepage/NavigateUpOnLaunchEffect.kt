package cz.ixlatia.app.ui.homepage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.l_2

@Composable
fun NavigateUpOnLaunchEffect(navController: l_2) {
    // Keyed on Unit, so navigation up happens once when this enters composition.
    LaunchedEffect(Unit) { navController.t() }
}
