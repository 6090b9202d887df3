/*
 * Starts the immediate in-app update flow when the Play store reports that an update is available
 * and that immediate updates are allowed, and does nothing otherwise. It is a function over Any?,
 * so it can be wrapped as a success listener. It takes the update manager and the fragment from
 * the shared UpdateChecker.
 */
package cz.ixlatia.app.updater

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.common.IntentSenderForResultStarter

class UpdateAvailableHandler(private val updateChecker: UpdateChecker) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Throws ClassCastException for anything but an AppUpdateInfo.
        val info = p1 as AppUpdateInfo
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            // The result reaches the splash fragment under request code 20.
            val starter = IntentSenderForResultStarter { intent, _, fillIn, mask, values, extra, options ->
                updateChecker.fragment.startIntentSenderForResult(intent, 20, fillIn, mask, values, extra, options)
            }
            updateChecker.updateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, starter, 20)
        }
        // Unit satisfies the Function1 return type.
        return Unit
    }
}
