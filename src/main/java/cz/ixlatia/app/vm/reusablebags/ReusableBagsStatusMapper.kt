/*
 * Converts a domain reusable bags status to its UI model through toUiModel, which may return null.
 */
package cz.ixlatia.app.vm.reusablebags

import cz.ixlatia.app.models.reusablebags.ReusableBagsStatus
import mappers.toUiModel

object ReusableBagsStatusMapper : (ReusableBagsStatus) -> ReusableBagsStatusUiModel? {
    override fun invoke(status: ReusableBagsStatus): ReusableBagsStatusUiModel? {
        return status.toUiModel()
    }
}
