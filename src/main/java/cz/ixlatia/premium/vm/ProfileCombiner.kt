/*
 * Merges the premium profile resource with the user, the online voucher config and a price into
 * one resource whose data is the profile's screen items. The result keeps the profile resource's
 * state, so loading and error states pass through while items are still built from any data
 * present.
 */
package cz.ixlatia.premium.vm

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.User
import cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherPremiumConfig
import cz.ixlatia.domain.model.premium.PremiumProfile
import app.premium.mapper.PremiumProfileItems as PremiumProfileItemsMapper

internal object ProfileCombiner :
    (Resource<PremiumProfile>, User, OnlineVoucherPremiumConfig, Price) -> Resource<*> {
    override fun invoke(
        premiumProfile: Resource<PremiumProfile>,
        user: User,
        voucherConfig: OnlineVoucherPremiumConfig,
        minOrderValue: Price
    ): Resource<*> {
        val items = premiumProfile.data?.let {
            PremiumProfileItemsMapper.buildProfileItems(it, user, voucherConfig, minOrderValue)
        }

        // Error carries over source, message and type. items stays null whenever the profile
        // carries no data.
        return when (premiumProfile) {
            is Resource.Success -> Resource.Success(items)
            is Resource.Processing -> Resource.Processing(items)
            is Resource.Error -> Resource.Error(
                premiumProfile.source,
                premiumProfile.message,
                items,
                premiumProfile.type
            )
        }
    }
}
