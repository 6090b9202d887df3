package cz.ixlatia.app.updater

import android.content.Context
import androidx.fragment.app.Fragment
import appupdate.ClassifierContext
import appupdate.UpdateComponent
import appupdate.UpdateManager
import appupdate.ViewBindings
import cz.ixlatia.app.ui.SplashFragment

class UpdateChecker(context: Context, fragment: SplashFragment) {
    val updateManager: UpdateManager
    val fragment: Fragment

    init {
        this.fragment = fragment
        // The component is created once and shared
        val component = synchronized(ViewBindings::class.java) {
            if (ViewBindings.component == null) {
                // The application context is kept in the shared component; the given context is
                // used only when that is null.
                ViewBindings.component = UpdateComponent(ClassifierContext(context.applicationContext ?: context))
            }
            ViewBindings.component
        }
        // Every checker takes its manager from the same shared component.
        updateManager = component.managerProvider.get() as UpdateManager
    }
}
