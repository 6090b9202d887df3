/*
 * Applies autocomplete lookup results to the AddressInputViewModel. It stores the lookup's session
 * id first, so anything reacting to suggestions already sees the new id, and then publishes the
 * addresses as suggestions. Every Resource state runs the same code when data is non-null and does
 * nothing when it is null.
 */
package cz.ixlatia.app.vm.address

import address.AddressItem

import cz.ixlatia.app.models.AutoCompleteAddressV2
import cz.ixlatia.app.models.AutoCompleteLookupResult
import cz.ixlatia.domain.common.Resource

class AutoCompleteLookupHandler(private val viewModel: AddressInputViewModel) : (Resource<AutoCompleteLookupResult>) -> Unit {

    override fun invoke(resource: Resource<AutoCompleteLookupResult>) {
        when (resource) {
            is Resource.Success ->
                resource.data?.let { autoCompleteLookup ->
                    viewModel.sessionId = autoCompleteLookup.sessionId
                    // Each address becomes a Suggestion in lookup order; the list is mutable so
                    // AddNew can be inserted.
                    val items = autoCompleteLookup.addresses.map<AutoCompleteAddressV2, AddressItem> { AddressItem.Suggestion(it) }.toMutableList()
                    // AddNew goes at index 0 and leads the list even with no addresses. An empty
                    // lookup yields [AddNew]; two addresses yield [AddNew, s1, s2].
                    items.add(0, AddressItem.AddNew)
                    viewModel.suggestions.onNext(AddressSuggestionsVo(items))
                }
            is Resource.Processing ->
                resource.data?.let { autoCompleteLookup ->
                    viewModel.sessionId = autoCompleteLookup.sessionId
                    val items = autoCompleteLookup.addresses.map<AutoCompleteAddressV2, AddressItem> { AddressItem.Suggestion(it) }.toMutableList()
                    items.add(0, AddressItem.AddNew)
                    viewModel.suggestions.onNext(AddressSuggestionsVo(items))
                }
            else ->
                resource.data?.let { autoCompleteLookup ->
                    viewModel.sessionId = autoCompleteLookup.sessionId
                    val items = autoCompleteLookup.addresses.map<AutoCompleteAddressV2, AddressItem> { AddressItem.Suggestion(it) }.toMutableList()
                    items.add(0, AddressItem.AddNew)
                    viewModel.suggestions.onNext(AddressSuggestionsVo(items))
                }
        }
    }
}
