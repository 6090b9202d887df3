package reusablebags

import cz.ixlatia.app.models.reusablebags.ReusableBagsStatus
import mappers.toUiModel

/** The reusable bags' status as the screens show it (one class: [cz.ixlatia.app.vm.reusablebags.ReusableBagsStatusUiModel]). */
typealias ReusableBagsInfo = cz.ixlatia.app.vm.reusablebags.ReusableBagsStatusUiModel

/** The profile's name for [toUiModel]. */
fun ReusableBagsStatus.toReusableBagsInfo(): ReusableBagsInfo = toUiModel()
