/*
 * Wraps trade banner data into the trade banners state, and never returns null even though the
 * function type allows it.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.app.ui.homepage.HomepageState.TradeBannersState
import cz.ixlatia.domain.model.homepage.AdditionalComponentData

internal object TradeBannersComponentMapper : (AdditionalComponentData.TradeBannersAdditionalData) -> TradeBannersState? {

    override fun invoke(additionalData: AdditionalComponentData.TradeBannersAdditionalData): TradeBannersState =
        TradeBannersState(banners = additionalData.banners)
}
