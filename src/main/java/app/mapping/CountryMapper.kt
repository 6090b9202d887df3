/*
 * Converts a country DTO into the domain Country, replacing a null group with an empty string and
 * mapping the four listed country codes one to one.
 */
package app.mapping

import cz.ixlatia.api.dto.response.countryselect.CountryCodeTypeDto
import cz.ixlatia.api.dto.response.countryselect.CountryDto
import cz.ixlatia.domain.model.countryselect.Country
import cz.ixlatia.domain.model.countryselect.CountryCodeType

object CountryMapper {
    fun toCountry(dto: CountryDto) = Country(
        group = dto.group.orEmpty(),
        id = when(dto.countryCodeType) {
            CountryCodeTypeDto.France -> CountryCodeType.France
            CountryCodeTypeDto.Italy -> CountryCodeType.Italy
            CountryCodeTypeDto.Spain -> CountryCodeType.Spain
            CountryCodeTypeDto.Romania -> CountryCodeType.Romania
            else -> CountryCodeType.Unknown
        },
    )
}
