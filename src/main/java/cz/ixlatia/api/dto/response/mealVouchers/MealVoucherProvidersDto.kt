/*
 * Jackson response carrying the list of voucher providers the server supports; unknown JSON fields
 * are skipped.
 */
package cz.ixlatia.api.dto.response.mealVouchers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class MealVoucherProvidersDto(
    @JsonProperty("supportedTypes")
    val supportedTypes: List<VoucherProviderDto>,
)
