/*
 * Same as NavigateUpEffect: one back stack pop when first composed, not repeated on recomposition.
 */
package cz.ixlatia.app.ui.homepage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController

@Composable
fun NavigateUpOnLaunchEffect(navController: NavController) {
    LaunchedEffect(Unit) { navController.popBackStack() }
}
