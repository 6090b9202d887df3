/*
 * Converts an address lookup's network result with networkResultToResource, then rebuilds the same
 * Resource state around the autocomplete addresses, sorted with AddressImportanceComparator. The
 * Processing and Error states keep their data and pass it through the same conversion.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.address.AddressLookupDto
import cz.ixlatia.app.data.toAutocompleteAddresses
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

object AddressAutocompleteMapper : (NetworkResult<AddressLookupDto>) -> Resource<List<*>?> {
    override fun invoke(
        apiResponse: NetworkResult<AddressLookupDto>,
    ): Resource<List<*>?> {
        val resource = apiResponse.networkResultToResource()
        // The when has no else branch, so it must cover every Resource subtype, and a new subtype
        // would have to get its own branch here.
        return when (resource) {
            is Resource.Success -> {
                // A null payload stays null, but a payload whose addresses are null becomes an
                // empty list. The same chain is repeated in all three branches, so any change to
                // conversion or sorting must be made in each.
                val autocompleteAddresses = resource.data?.let { dto ->
                    dto.addresses
                        ?.let { toAutocompleteAddresses(it) }
                        ?.sortedWith(AddressImportanceComparator<Any>() as Comparator<Any>)
                        .orEmpty()
                }
                Resource.Success(data = autocompleteAddresses)
            }

            is Resource.Processing -> {
                val autocompleteAddresses = resource.data?.let { dto ->
                    dto.addresses
                        ?.let { toAutocompleteAddresses(it) }
                        ?.sortedWith(AddressImportanceComparator<Any>() as Comparator<Any>)
                        .orEmpty()
                }
                Resource.Processing(data = autocompleteAddresses)
            }

            is Resource.Error -> {
                val autocompleteAddresses = resource.data?.let { dto ->
                    dto.addresses
                        ?.let { toAutocompleteAddresses(it) }
                        ?.sortedWith(AddressImportanceComparator<Any>() as Comparator<Any>)
                        .orEmpty()
                }
                // Only the data changes here, because source, message and type are copied from the
                // incoming error.
                Resource.Error(
                    source = resource.source,
                    message = resource.message,
                    data = autocompleteAddresses,
                    type = resource.type,
                )
            }
        }
    }
}
