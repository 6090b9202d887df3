/*
 * Posts each combined list to addresses; postValue allows calls off the main thread.
 */
package cz.ixlatia.app.vm.address

import address.Identifiable

class SetAddressesLambda(private val viewModel: AddressListViewModel) : (List<Identifiable>) -> Unit {

    override fun invoke(list: List<Identifiable>) {
        viewModel.addresses.postValue(list)
    }
}
