package cz.ixlatia.app.updater

import appupdate.UpdateInfo
import appupdate.UpdateOptions
import cz.ixlatia.framework.repositories.SwitchingDelegate

class StatusTwoHandler(private val updateChecker: UpdateChecker) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val info = p1 as UpdateInfo
        // An update is started only when the default options also yield an intent for this info.
        if (info.updateAvailability == 2 && info.intentFor(UpdateOptions.defaultOptions()) != null) {
            updateChecker.updateManager.startUpdate(info, SwitchingDelegate(updateChecker.fragment, 9))
        }
        return Unit
    }
}
