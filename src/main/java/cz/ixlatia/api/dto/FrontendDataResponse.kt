/*
 * Generic response envelope that pairs a nullable status with a data payload and any server
 * messages; messages default to an empty list when absent.
 */
package cz.ixlatia.api.dto

import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.ApiResponseDto
import cz.ixlatia.api.dto.response.chef.ChefMessageDto

class FrontendDataResponse<T>(
    @JsonProperty("status") val status: Int?,
    @JsonProperty("data") val data: T,
    @JsonProperty("messages") val messages: List<ChefMessageDto> = emptyList()
) : ApiResponseDto
