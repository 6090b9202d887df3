package mappers

import cz.ixlatia.app.models.reusablebags.ReusableBagsStatus
import cz.ixlatia.app.vm.reusablebags.ReusableBagsStatusUiModel

/** The domain status of the reusable bags as the screens show it. */
fun ReusableBagsStatus.toUiModel(): ReusableBagsStatusUiModel = ReusableBagsStatusUiModel(
    current = inHoldCount,
    max = maxAllowedCount,
    progressFraction = relProgress,
    status = severity,
    deposit = deposit,
    editable = editable,
)
