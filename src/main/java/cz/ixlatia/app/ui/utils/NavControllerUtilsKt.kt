/*
 * Lets a fragment find its NavController by passing itself to NavHostFragment.findNavController.
 */
package cz.ixlatia.app.ui.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

internal fun Fragment.findNavController(): NavController {
    return NavHostFragment.findNavController(this)
}
