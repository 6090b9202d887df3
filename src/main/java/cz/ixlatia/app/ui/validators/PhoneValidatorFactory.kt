/*
 * Chooses a FieldValidator by the ordinal of the build's configured country: ordinals 0 and 1 get
 * dedicated validators, and any other ordinal falls back to accepting everything.
 */
package cz.ixlatia.app.ui.validators

import cz.ixlatia.common.configproviders.BuildConfigData
import cz.ixlatia.common.configproviders.ConfigProvider

object PhoneValidatorFactory : ConfigProvider<FieldValidator>() {

    override fun resolve(buildConfigData: BuildConfigData): FieldValidator {
        return when (buildConfigData.configCountry.ordinal) {
            0 -> PostalCodeValidator()
            1 -> MinLengthValidator()
            else -> AcceptAllFieldValidator()
        }
    }
}
