package cz.ixlatia.app.ui

import androidx.navigation.NavController
import cz.ixlatia.framework.base.NavControllerFragment

abstract class BaseScreen : NavControllerFragment() {

    /** The screen's layout, which the base inflates; null leaves the view to the subclass. */
    open fun layoutRes(): Int? = null

    override fun getLayoutResId(): Int? = layoutRes()

    /** The base's getNavController() as a property (its JVM getter would clash with that name). */
    @get:JvmName("navController")
    val navController: NavController
        get() = getNavController()
}
