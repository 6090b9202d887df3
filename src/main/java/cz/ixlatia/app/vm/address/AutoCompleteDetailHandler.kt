/*
 * Turns a resolved autocomplete address detail into map and suggestion updates for the
 * AddressInputViewModel. All three Resource branches run the same code, so processing, success and
 * any other state with non-null data act alike, and null data emits nothing. A known location goes
 * to locations as a LatLngZoom first. Then suggestions gets a fresh item list with the detail
 * attached.
 */
package cz.ixlatia.app.vm.address

import address.AddressItem
import address.LatLngZoom

import cz.ixlatia.app.models.AutoCompleteAddressDetail
import cz.ixlatia.domain.common.Resource

import java.util.ArrayList

class AutoCompleteDetailHandler(private val viewModel: AddressInputViewModel) : (Resource<AutoCompleteAddressDetail>) -> Unit {

    override fun invoke(resource: Resource<AutoCompleteAddressDetail>) {
        when (resource) {
            is Resource.Success ->
                resource.data?.let { autoCompleteDetail ->
                    autoCompleteDetail.location?.let { viewModel.locations.onNext(LatLngZoom(it.latitude, it.longitude)) }
                    val items = ArrayList<AddressItem>()
                    // An invalid detail offers only the current-location entry. A valid one yields
                    // an empty item list, and the detail is still passed along with it.
                    if (!autoCompleteDetail.isValid) {
                        items.add(AddressItem.CurrentLocation)
                    }
                    viewModel.suggestions.onNext(AddressSuggestionsVo(items, autoCompleteDetail, false))
                }
            is Resource.Processing ->
                resource.data?.let { autoCompleteDetail ->
                    autoCompleteDetail.location?.let { viewModel.locations.onNext(LatLngZoom(it.latitude, it.longitude)) }
                    val items = ArrayList<AddressItem>()
                    if (!autoCompleteDetail.isValid) {
                        items.add(AddressItem.CurrentLocation)
                    }
                    viewModel.suggestions.onNext(AddressSuggestionsVo(items, autoCompleteDetail, false))
                }
            else ->
                resource.data?.let { autoCompleteDetail ->
                    autoCompleteDetail.location?.let { viewModel.locations.onNext(LatLngZoom(it.latitude, it.longitude)) }
                    val items = ArrayList<AddressItem>()
                    if (!autoCompleteDetail.isValid) {
                        items.add(AddressItem.CurrentLocation)
                    }
                    viewModel.suggestions.onNext(AddressSuggestionsVo(items, autoCompleteDetail, false))
                }
        }
    }
}
