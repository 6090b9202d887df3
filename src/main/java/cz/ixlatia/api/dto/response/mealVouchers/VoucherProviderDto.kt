/*
 * One supported provider: its ProviderTypeDto, an optional icon URL from the icon key and an
 * optional default credit amount.
 */
package cz.ixlatia.api.dto.response.mealVouchers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class VoucherProviderDto(
    @JsonProperty("type")
    val type: ProviderTypeDto,

    @JsonProperty("icon")
    val iconUrl: String?,

    @JsonProperty("defaultCreditAmount")
    val amountDefault: Double?,
)
