/*
 * Pops the back stack once on entering composition; the Unit key stops recompositions from
 * repeating it.
 */
package cz.ixlatia.app.ui.homepage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController

@Composable
fun NavigateUpEffect(navController: NavController) {
    LaunchedEffect(Unit) { navController.popBackStack() }
}
