package cz.ixlatia.framework.base

import androidx.navigation.NavController
import androidx.navigation.i0_2

abstract class NavControllerFragment : BaseLayoutBottomSheet() {

    /**
     * The lookup runs from the view on first read, so read it only after onCreateView.
     */
    @JvmField
    val navControllerDelegate: Lazy<NavController?> = lazy {
        val viewRequireView = requireView()
        i0_2.b(viewRequireView)
    }

    fun getNavController(): NavController {
        return navControllerDelegate.value!!
    }
}
