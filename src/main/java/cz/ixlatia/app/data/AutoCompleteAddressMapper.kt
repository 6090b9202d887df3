/*
 * Converts address autocomplete and lookup DTOs into app models, copying fields in constructor
 * order and turning each latitude and longitude pair into a Gps through Gps.fromLatLng.
 */
package cz.ixlatia.app.data

import cz.ixlatia.api.dto.response.address.AddressLookupDataDto
import cz.ixlatia.api.dto.response.address.AutoCompleteAddressDetailDto
import cz.ixlatia.api.dto.response.address.AutocompleteAddressDtoV1
import cz.ixlatia.app.models.AutoCompleteAddressDetail
import cz.ixlatia.app.models.AutoCompleteAddressV2
import cz.ixlatia.app.models.AutoCompleteLookupResult
import cz.ixlatia.app.models.AutocompleteAddress
import cz.ixlatia.domain.model.gps.Gps

/**
 * A missing isValid flag is read as false, so the detail counts as invalid.
 */
fun toAutoCompleteAddressDetail(
	dto: AutoCompleteAddressDetailDto
): AutoCompleteAddressDetail =
	AutoCompleteAddressDetail(
		dto.id,
		dto.display,
		Gps.fromLatLng(
			dto.latitude,
			dto.longitude
		),
		dto.isValid ?: false
	)

fun toAutocompleteAddresses(
	addresses: List<AutocompleteAddressDtoV1>
): ArrayList<AutocompleteAddress> =
	addresses.mapTo(ArrayList(addresses.size)) {
		AutocompleteAddress(
			it.country,
			it.region,
			it.city,
			it.street,
			it.houseNumber,
			it.streetNumber,
			Gps.fromLatLng(
				it.latitude,
				it.longitude
			),
			it.suggestText,
			it.suggestHint,
			it.importance
		)
	}

/**
 * Keeps the session id next to the mapped suggestions, and map keeps the suggestions in their
 * input order.
 */
fun toAutoCompleteLookupResult(
	data: AddressLookupDataDto
): AutoCompleteLookupResult =
	AutoCompleteLookupResult(
		data.sessionId,
		data.suggestions.map {
			AutoCompleteAddressV2(
				it.externalId,
				it.serviceType,
				it.suggestText,
				it.suggestHint,
				it.country,
				it.countryCode,
				it.region,
				it.city,
				it.street,
				it.houseNumber,
				it.streetNumber,
				Gps.fromLatLng(
					it.latitude,
					it.longitude
				),
				it.importance,
				it.postalNumber,
				it.description,
				it.quarter,
				it.evidenceNumber,
				it.evidenceNumberResult
			)
		}
	)
