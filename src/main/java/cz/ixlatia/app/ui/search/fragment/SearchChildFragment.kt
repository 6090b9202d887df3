/*
 * Base class for fragments hosted by SearchFragment, offering guarded callbacks that run only when
 * their target is present and in the expected state and are otherwise silently skipped.
 */
package cz.ixlatia.app.ui.search.fragment

import androidx.navigation.NavController
import com.sezamo.app.R
import cz.ixlatia.app.ui.DeepLinkFragment

abstract class SearchChildFragment : DeepLinkFragment() {
    fun withSearchFragment(function1: (SearchFragment) -> Unit) {
        val parentFragment = this.parentFragment
        val searchFragment = if (parentFragment is SearchFragment) {
            parentFragment
        } else {
            null
        }
        if (searchFragment != null && isAdded) {
            function1.invoke(searchFragment)
        }
    }

    fun withNavController(function1: (NavController) -> Unit) {
        val navController = resolveNavController()
        val currentDestination = navController.currentDestination
        // A null destination or any destination other than the search screen skips the callback
        // entirely.
        if (currentDestination != null && currentDestination.id == R.id.searchFragment) {
            function1.invoke(resolveNavController())
        }
    }
}
