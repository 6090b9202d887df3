/*
 * Bottom sheet base that finds the NavController from its own view lazily, on first access.
 */
package cz.ixlatia.framework.base

import androidx.navigation.NavController

abstract class NavControllerFragment : BaseLayoutBottomSheet() {

    @JvmField
    val navControllerDelegate: Lazy<NavController?> = lazy {
        val viewRequireView = requireView()
        androidx.navigation.Navigation.findNavController(viewRequireView)
    }

    fun getNavController(): NavController {
        return navControllerDelegate.value!!
    }
}
