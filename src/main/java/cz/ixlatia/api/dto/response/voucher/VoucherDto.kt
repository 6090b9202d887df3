/*
 * Carries a voucher response's nullable message and credits as a Data value, and ignores unknown
 * JSON fields.
 */
package cz.ixlatia.api.dto.response.voucher

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.Data

@JsonIgnoreProperties(ignoreUnknown = true)
data class VoucherDto(
    @JsonProperty("message") val message: String?,
    @JsonProperty("credits") val credits: Double?
) : Data
