package cz.ixlatia.framework.base

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import navigationui.ToolbarNavigation
import navigationui.TooltipWidth

abstract class ToolbarNavFragment : BaseLayoutFragment() {

    @JvmField
    val navControllerDelegate: Lazy<NavController> = lazy {
        val viewRequireView = requireView()
        androidx.navigation.Navigation.findNavController(viewRequireView)
    }

    /**
     * Sets the toolbar as the action bar first, then binds it to the nav controller, using tWidth
     * when given and the defaults otherwise.
     */
    fun setupToolbar(toolbar: Toolbar?, navController: NavController, tWidth: TooltipWidth?) {
        requireAppCompatActivity().setSupportActionBar(toolbar)
        if (tWidth != null) {
            ToolbarNavigation.setupWithNavController(toolbar, navController, tWidth)
        } else {
            ToolbarNavigation.setupWithDefaults(toolbar, navController)
        }
    }
}
