/*
 * Builds the credits summary from an optional user and the meal voucher config.
 */
package cz.ixlatia.app.vm.profile

import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.model.User
import cz.ixlatia.domain.model.mealVouchers.MealVouchersConfig

class CreditsCombiner {
    suspend fun invoke(optional: Optional<User>, config: MealVouchersConfig): Credits {
        val user = optional.get()
        // With no user the result is zero credits, vouchers off and no expiry message, whatever
        // the config says.
        return if (user != null)
            Credits(user.credits, config.enabled, user.creditsExpireMessage)
        else
            Credits(0.0, false, null as String?)
    }
}
