/*
 * Pairs an integer last supported version with the list of available countries.
 */
package cz.ixlatia.domain.model.config

import cz.ixlatia.domain.model.countryselect.Country

data class SezamoConfig(
    val lastSupportedVersion: Int,
    val availableCountries: List<Country>
)
