/*
 * Chooses a StringValidator for the build's country: ordinal 0 checks company IDs, ordinal 1
 * checks personal IDs, and any other ordinal accepts all input. validator resolves the default
 * once, on first access.
 */
package cz.ixlatia.app.ui.validators

import cz.ixlatia.common.configproviders.BuildConfigData
import cz.ixlatia.common.configproviders.ConfigProvider

object BuildConfigValidatorFactory : ConfigProvider<StringValidator>() {
    /** Resolved once, for the default build's market. */
    val validator: Lazy<StringValidator> = lazy { resolveDefault() }

    override fun resolve(buildConfigData: BuildConfigData): StringValidator {
        // Matching on ordinal ties the choice to the enum's declaration order, so reordering the
        // enum entries changes which validator a build gets.
        return when (buildConfigData.configCountry.ordinal) {
            0 -> CompanyIdValidator()
            1 -> PersonalIdValidator()
            else -> AcceptAllStringValidator()
        }
    }
}
