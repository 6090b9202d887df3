/*
 * Immutable record of one address suggestion. It holds the suggestion text and hint, the address
 * parts from country down to house, street and evidence numbers, and an optional location and
 * importance score. Every field is nullable, so callers must handle any of them being missing.
 */
package cz.ixlatia.app.models

import cz.ixlatia.domain.model.gps.IGps

/**
 * Data class equality compares all eighteen fields, so two suggestions that differ only in
 * importance are unequal.
 */
data class AutoCompleteAddressV2(val externalId: String?,
                                 val serviceType: String?,
                                 val suggestText: String?,
                                 val suggestHint: String?,
                                 val country: String?,
                                 val countryCode: String?,
                                 val region: String?,
                                 val city: String?,
                                 val street: String?,
                                 val houseNumber: String?,
                                 val streetNumber: String?,
                                 val location: IGps?,
                                 val importance: Double?,
                                 val postalNumber: String?,
                                 val description: String?,
                                 val quarter: String?,
                                 val evidenceNumber: String?,
                                 val evidenceNumberResult: Boolean?)
