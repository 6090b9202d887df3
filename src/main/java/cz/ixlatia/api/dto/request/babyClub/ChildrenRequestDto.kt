/*
 * Request body that wraps a list of child entries under the JSON key "babies".
 */
package cz.ixlatia.api.dto.request.babyClub

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped; each list element uses the fields and date format of ChildRequestDto.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChildrenRequestDto(
    @JsonProperty("babies") val babies: List<ChildRequestDto>
)
