/*
 * Chooses a CodeValidator by configCountry ordinal, with IbanValidator for ordinal 0 and an
 * accept-all validator otherwise. validator keeps the result of resolveDefault from its first
 * access.
 */
package cz.ixlatia.app.ui.validators

import cz.ixlatia.common.configproviders.BuildConfigData
import cz.ixlatia.common.configproviders.ConfigProvider

object PhoneValidatorSwitchFactory : ConfigProvider<CodeValidator>() {
    /** Resolved once, for the default build's market. */
    val validator: Lazy<CodeValidator> = lazy { resolveDefault() }
    override fun resolve(buildConfigData: BuildConfigData): CodeValidator {
        return when (buildConfigData.configCountry.ordinal) {
            0 -> IbanValidator()
            else -> AcceptAllCodeValidator()
        }
    }
}
