/*
 * Zone id and usual express time, read from JSON.
 */
package cz.ixlatia.api.dto.response.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

/**
 * The zone root name applies only when root unwrapping is enabled.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("zone")
data class ZoneDto(
    @JsonProperty("id") val id: Long,
    @JsonProperty("usual_express_time") val usualExpressTime: Int
)
