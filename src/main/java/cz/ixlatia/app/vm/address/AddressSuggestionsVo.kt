/*
 * Holds the state of an address suggestion list. By default it has only the add-new entry and is
 * flagged as initial and not empty.
 */
package cz.ixlatia.app.vm.address

import address.AddressItem
import cz.ixlatia.app.models.AutoCompleteAddressDetail

data class AddressSuggestionsVo(
    val suggestions: List<AddressItem> = listOf(AddressItem.AddNew),
    val address: AutoCompleteAddressDetail? = null,
    val isInit: Boolean = true,
    val isEmptyResponse: Boolean = false
)
