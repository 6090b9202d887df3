package cz.ixlatia.app.ui

import androidx.navigation.NavController
import cz.ixlatia.framework.base.NavControllerFragment

abstract class BaseScreen : NavControllerFragment() {

    /** The screen's layout, which the base inflates; null leaves the view to the subclass. */
    open fun layoutRes(): Int? = null

    override fun getLayoutResId(): Int? = layoutRes()

    val navController: NavController
        get() = getNavController()
}
