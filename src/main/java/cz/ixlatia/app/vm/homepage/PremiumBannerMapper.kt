/*
 * Wraps the premium component's banner data, after passing it through s_2.e0, in a homepage
 * PremiumState; the result is never null.
 */
package cz.ixlatia.app.vm.homepage

import androidx.compose.animation.core.s_2
import cz.ixlatia.app.ui.homepage.HomepageState
import cz.ixlatia.domain.model.homepage.AdditionalComponentData

object PremiumBannerMapper : (AdditionalComponentData.PremiumAdditionalData) -> HomepageState.PremiumState {

    override fun invoke(additionalData: AdditionalComponentData.PremiumAdditionalData): HomepageState.PremiumState =
        HomepageState.PremiumState(s_2.e0(additionalData.bannerData))
}
