/*
 * Exposes a flow of premium modules as a Flow of PremiumConfig by delegating to the upstream
 * mapped through toPremiumConfig, one config per module.
 */
package cz.ixlatia.framework.usecases.premium.impls

import cz.ixlatia.domain.model.config.Module
import cz.ixlatia.domain.model.config.toPremiumConfig
import cz.ixlatia.domain.model.premium.PremiumConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PremiumConfigFlow(
    private val upstream: Flow<Module.PremiumModule>,
) : Flow<PremiumConfig> by upstream
    .map({ it.toPremiumConfig() })
