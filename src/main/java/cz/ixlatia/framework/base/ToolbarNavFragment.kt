package cz.ixlatia.framework.base

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

abstract class ToolbarNavFragment : BaseLayoutFragment() {

    @JvmField
    val navControllerDelegate: Lazy<NavController> = lazy {
        val viewRequireView = requireView()
        androidx.navigation.Navigation.findNavController(viewRequireView)
    }

    /** The screens read the delegate's controller under these three names. */
    fun navController(): NavController = navControllerDelegate.value

    fun navigator(): NavController = navControllerDelegate.value

    val navController: NavController get() = navControllerDelegate.value

    /**
     * Sets the toolbar as the action bar first, then binds it to the nav controller, using appBarConfiguration
     * when given and the defaults otherwise.
     */
    fun setupToolbar(toolbar: Toolbar?, navController: NavController, appBarConfiguration: AppBarConfiguration?) {
        requireAppCompatActivity().setSupportActionBar(toolbar)
        if (appBarConfiguration != null) {
            NavigationUI.setupWithNavController(toolbar!!, navController, appBarConfiguration)
        } else {
            NavigationUI.setupWithNavController(toolbar!!, navController)
        }
    }
}
