package cz.ixlatia.api.dto.request.tracking

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Backend logging DTO
 */
data class BackendLogBodyDto(
    @JsonProperty("level") val level: String,
    @JsonProperty("message") val message: String,
    @JsonProperty("data") val data: String
)
