package cz.ixlatia.app.ui.validators

import cz.ixlatia.common.configproviders.BuildConfigData
import cz.ixlatia.common.configproviders.ConfigProvider

object PhoneValidatorSwitchFactory : ConfigProvider<CodeValidator>() {
    override fun provide(buildConfigData: BuildConfigData): CodeValidator {
        // Only ordinal 0 gets a real check. Every other ordinal accepts all codes.
        return when (buildConfigData.country.ordinal) {
            0 -> IbanValidator()
            else -> AcceptAllCodeValidator()
        }
    }
}
