/*
 * Describes one packaging option from JSON: its type, whether it is enabled, a title, and optional
 * extra content carrying a deposit price.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.PriceDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class AvailablePackagingDto(
    @JsonProperty("type") val typeDto: PackagingTypeDto?,
    @JsonProperty("enabled") val enabled: Boolean,
    @JsonProperty("title") val title: String?,
    @JsonProperty("additionalContent") val additionalContent: AdditionalContentDto? = null
) {

    /**
     * When additionalContent or deposit is absent, the defaults leave it null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class AdditionalContentDto(
        @JsonProperty("deposit") val deposit: PriceDto? = null
    )
}
