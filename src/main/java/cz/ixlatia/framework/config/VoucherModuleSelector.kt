/*
 * Returns voucherModule from a Config; it is separate from mealVouchersModule and
 * onlineVoucherPremiumModule.
 */
package cz.ixlatia.framework.config

import cz.ixlatia.domain.model.config.Config

internal object VoucherModuleSelector : (Config) -> Any? {
    override fun invoke(config: Config): Any? = config.voucherModule
}
