/*
 * Maps a JSON response whose "status" object fills the StatusResponseDto contract and whose "data"
 * object holds voucher information; either may be null.
 */
package cz.ixlatia.api.dto.response.onlineVouchers

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.StatusDto
import cz.ixlatia.api.dto.response.StatusResponseDto

/**
 * Unknown JSON keys are skipped, so extra fields do not fail reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnlineVouchersDto(
    @JsonProperty("status")
    override val status: StatusDto?,
    @JsonProperty("data")
    val onlineVouchersDto: OnlineVouchersInfoDto?
) : StatusResponseDto
