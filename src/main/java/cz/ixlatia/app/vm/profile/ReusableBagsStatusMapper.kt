/*
 * Wraps the status-to-info extension conversion in a function object so it can be passed to
 * Optional map.
 */
package cz.ixlatia.app.vm.profile

import reusablebags.ReusableBagsInfo
import reusablebags.toReusableBagsInfo
import cz.ixlatia.app.models.reusablebags.ReusableBagsStatus

object ReusableBagsStatusMapper : (ReusableBagsStatus) -> ReusableBagsInfo {
    override fun invoke(status: ReusableBagsStatus): ReusableBagsInfo {
        return status.toReusableBagsInfo()
    }
}
