package cz.ixlatia.app.vm.address

import androidx.compose.foundation.layout.t1_2

import cz.ixlatia.app.models.AddressCheckResult
import cz.ixlatia.domain.common.Resource

class AddressCheckResultHandler(private val viewModel: AddressViewModel2) : (Resource<AddressCheckResult>) -> Unit {

    override fun invoke(resource: Resource<AddressCheckResult>) {
        // Every state is treated alike: non-null data is posted through t1_2.s, and null data
        // posts nothing.
        when (resource) {
            is Resource.Success ->
                resource.data?.let { viewModel.addressCheck.f(t1_2.s(it)) }
            is Resource.Processing ->
                resource.data?.let { viewModel.addressCheck.f(t1_2.s(it)) }
            else ->
                resource.data?.let { viewModel.addressCheck.f(t1_2.s(it)) }
        }
    }
}
