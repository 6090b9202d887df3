/*
 * Describes the top-level bottom-sheet message returned as Data. Its display and button fields are
 * optional, while type is required and also selects the subclass of content.
 */
package cz.ixlatia.api.dto.response.bottomsheetmessage

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import cz.ixlatia.api.dto.response.Data

/**
 * Unknown JSON fields are ignored, and a missing content stays null whatever type says.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class BottomSheetMessageDto(
    @JsonProperty("type")
    val type: BottomSheetMessageTypeDto,
    @JsonProperty("icon")
    val icon: String? = null,
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("subtitle")
    val subtitle: String? = null,
    @JsonProperty("buttonText")
    val buttonText: String? = null,
    @JsonProperty("buttonUrl")
    val buttonUrl: String? = null,
    @JsonProperty("content")
    val content: BottomSheetMessageContentDto? = null,
) : Data
