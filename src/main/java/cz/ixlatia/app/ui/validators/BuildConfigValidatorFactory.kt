package cz.ixlatia.app.ui.validators

import cz.ixlatia.common.configproviders.BuildConfigData
import cz.ixlatia.common.configproviders.ConfigProvider

object BuildConfigValidatorFactory : ConfigProvider<StringValidator>() {

    override fun provide(buildConfigData: BuildConfigData): StringValidator {
        // This picks by enum ordinal, so reordering the country enum changes each country's
        // validator. Unlisted ordinals accept everything.
        return when (buildConfigData.country.ordinal) {
            0 -> CompanyIdValidator()
            1 -> PersonalIdValidator()
            else -> AcceptAllStringValidator()
        }
    }
}
