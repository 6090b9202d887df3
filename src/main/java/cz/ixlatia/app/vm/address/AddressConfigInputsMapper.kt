/*
 * Pulls the list of address inputs out of an address configuration and returns it unchanged.
 */
package cz.ixlatia.app.vm.address

import cz.ixlatia.domain.model.config.AddressConfig
import cz.ixlatia.domain.model.config.Input

internal object AddressConfigInputsMapper : (AddressConfig) -> List<Input> {

    override fun invoke(config: AddressConfig): List<Input> {
        return config.inputs
    }
}
