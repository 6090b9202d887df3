/*
 * Wraps banners component data into the homepage banners state, and never returns null even though
 * the function type allows it.
 */
package cz.ixlatia.app.vm.homepage

import cz.ixlatia.app.ui.homepage.HomepageState.BannersState
import cz.ixlatia.domain.model.homepage.AdditionalComponentData

internal object BannersComponentMapper : (AdditionalComponentData.BannersAdditionalData) -> BannersState? {

    override fun invoke(additionalData: AdditionalComponentData.BannersAdditionalData): BannersState =
        BannersState(banners = additionalData.banners)
}
