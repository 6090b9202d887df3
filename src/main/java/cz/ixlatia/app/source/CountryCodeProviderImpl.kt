/*
 * Supplies the user's country identifier as a label, or null when no country code is set.
 */
package cz.ixlatia.app.source

import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.common.LabelProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CountryCodeProviderImpl : LabelProvider, KoinComponent {
    override fun getLabel(): String? {
            // Resolved from Koin on each call, at first access inside run.
            val userRepository: UserRepository2 by inject()
            return userRepository.countryCode.run {
                if (userRepository != null && this != null) this.countryIdentifier else null
            }
        }
}
