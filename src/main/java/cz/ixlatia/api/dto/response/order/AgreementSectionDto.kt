/*
 * Groups agreement blocks under a shared optional background; the JSON key blocks fills blockDtos,
 * and unknown keys are ignored.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class AgreementSectionDto(
    @JsonProperty("background") val background: String?,
    @JsonProperty("blocks") val blockDtos: List<AgreementBlockDto>
)
