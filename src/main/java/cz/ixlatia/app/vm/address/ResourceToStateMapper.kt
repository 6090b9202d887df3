/*
 * Success reloads destinations and returns that observable; otherwise it returns the current
 * addresses, or an empty list.
 */
package cz.ixlatia.app.vm.address

import cz.ixlatia.domain.common.Resource

class ResourceToStateMapper(private val viewModel: AddressListViewModel) : (Resource<*>) -> Any {

    override fun invoke(resource: Resource<*>): Any {
        return if (resource is Resource.Success<*>) {
            viewModel.loadDestinations()
        } else {
            io.reactivex.Observable.just(viewModel.addresses.value ?: emptyList())
        }
    }
}
