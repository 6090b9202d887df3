/*
 * Passes address-check results from a Resource callback on to the AddressInputViewModel's
 * addressCheck stream, so it can be handed around as a plain function.
 */
package cz.ixlatia.app.vm.address

import cz.ixlatia.common.ConsumableEvent

import cz.ixlatia.app.models.AddressCheckResult
import cz.ixlatia.domain.common.Resource

/**
 * Keeps the view model only to reach addressCheck and has no state of its own, so one instance can
 * take any number of results.
 */
class AddressCheckResultHandler(private val viewModel: AddressInputViewModel) : (Resource<AddressCheckResult>) -> Unit {

    override fun invoke(resource: Resource<AddressCheckResult>) {
        // Every state is treated alike: non-null data is posted through ConsumableEvent, and null data
        // posts nothing.
        when (resource) {
            is Resource.Success ->
                resource.data?.let { viewModel.addressCheck.onNext(ConsumableEvent(it)) }
            is Resource.Processing ->
                resource.data?.let { viewModel.addressCheck.onNext(ConsumableEvent(it)) }
            else ->
                resource.data?.let { viewModel.addressCheck.onNext(ConsumableEvent(it)) }
        }
    }
}
