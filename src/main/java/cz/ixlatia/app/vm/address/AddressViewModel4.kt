package cz.ixlatia.app.vm.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import cz.ixlatia.app.repositories.DestinationRepository
import cz.ixlatia.app.ui.address.vo.AddressInputVo
import cz.ixlatia.app.user.UserSession
import cz.ixlatia.common.toLiveData
import cz.ixlatia.domain.repository.ConfigRepository

internal class AddressViewModel4(repository: ConfigRepository,
                           val addressRepository: DestinationRepository,
                           val userSession: UserSession) : ViewModel() {

    /**
     * This list is public and mutable, so callers share and change it directly.
     */
    val pendingInputs:MutableList<AddressInputVo> = mutableListOf()

    /**
     * The form inputs follow the address config and are passed through unchanged.
     */
    val addressConfigInputs: LiveData<List<AddressInputVo>> = repository.addressConfig.map(AddressConfigInputsMapper)
        .toLiveData()
}
