package cz.ixlatia.app.updater

import androidx.media3.exoplayer.l0_2
import appupdate.UpdateInfo

class StatusThreeHandler(private val updateChecker: UpdateChecker) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val info = p1 as UpdateInfo
        // Unlike availability 2, no intent check is made before starting.
        if (info.updateAvailability == 3) {
            updateChecker.updateManager.startUpdate(info, l0_2(updateChecker.fragment, 8))
        }
        return Unit
    }
}
