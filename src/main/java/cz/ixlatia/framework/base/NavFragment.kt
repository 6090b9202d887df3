/*
 * Menu fragment base that caches the NavController found from its view and lets subclasses
 * override how it is created.
 */
package cz.ixlatia.framework.base

import androidx.navigation.NavController

abstract class NavFragment : BaseMenuFragment() {

    @JvmField
    val navController: Lazy<NavController> = lazy {
        createNavController()
    }

    /**
     * Reached through the lazy on first access, which must follow view creation because
     * requireView throws otherwise.
     */
    open fun createNavController(): NavController {
        val viewRequireView = requireView()
        return androidx.navigation.Navigation.findNavController(viewRequireView)
    }
}
