package cz.ixlatia.app.vm.address

import cz.ixlatia.app.ui.address.vo.AddressInputVo
import cz.ixlatia.domain.model.config.AddressConfig

internal object AddressConfigInputsMapper : (AddressConfig) -> List<AddressInputVo> {

    override fun invoke(config: AddressConfig): List<AddressInputVo> {
        // Returns the config's own input list without filtering or reordering it.
        return config.inputs
    }
}
