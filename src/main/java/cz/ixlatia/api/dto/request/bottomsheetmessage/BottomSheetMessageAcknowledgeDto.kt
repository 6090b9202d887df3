/*
 * Carries a bottom-sheet message type in a JSON body under the key "type"; unknown keys are
 * ignored when it is read.
 */
package cz.ixlatia.api.dto.request.bottomsheetmessage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.bottomsheetmessage.BottomSheetMessageTypeDto

@JsonIgnoreProperties(ignoreUnknown = true)
data class BottomSheetMessageAcknowledgeDto(
    @JsonProperty("type")
    val type: BottomSheetMessageTypeDto,
)
