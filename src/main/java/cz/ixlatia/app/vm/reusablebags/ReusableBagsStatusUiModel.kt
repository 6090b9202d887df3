package cz.ixlatia.app.vm.reusablebags

import cz.ixlatia.app.models.reusablebags.ReusableBagsStatus
import cz.ixlatia.domain.model.Price

/**
 * The reusable bags' status as the profile row and the bags screen show it: bags held ([current])
 * out of [max], the held share (0 to 1), the status colour, the deposit and whether the bags can
 * be edited.
 */
data class ReusableBagsStatusUiModel(
    val current: Int,
    val max: Int,
    val progressFraction: Double,
    val status: ReusableBagsStatus.Severity,
    val deposit: Price?,
    val editable: Boolean,
)
