package cz.ixlatia.app.vm

import app.checkout.model.ApplicationState
import app.checkout.model.UserState
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.config.SezamoConfig

/**
 * Null config data yields false, so no update is required without a config; the event always
 * holds false.
 */
object SezamoAuthConfigCombiner : Function2<UserState, Resource<SezamoConfig>, ApplicationState> {

    // An update is required when the config's last supported version is above this build's, 564
    override fun invoke(auth: UserState, config: Resource<SezamoConfig>) =
        ApplicationState(config.data.let { data -> data != null && data.lastSupportedVersion > 564 }, auth, ConsumableEvent(false))
}
