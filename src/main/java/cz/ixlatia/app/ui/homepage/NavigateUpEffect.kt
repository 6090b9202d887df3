package cz.ixlatia.app.ui.homepage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.l_2

@Composable
fun NavigateUpEffect(navController: l_2) {
    // Keyed on Unit, so this runs once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) { navController.t() }
}
