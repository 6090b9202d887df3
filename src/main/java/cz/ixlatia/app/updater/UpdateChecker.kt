package cz.ixlatia.app.updater

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import cz.ixlatia.app.ui.SplashFragment

class UpdateChecker(context: Context, fragment: SplashFragment) {
    val updateManager: AppUpdateManager
    val fragment: Fragment

    init {
        this.fragment = fragment
        // The factory creates its component once, around the application context (the given
        // context only when that is null), and every checker takes its manager from it.
        updateManager = AppUpdateManagerFactory.create(context.applicationContext ?: context)
    }
}
