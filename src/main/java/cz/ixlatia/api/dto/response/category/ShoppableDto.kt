package cz.ixlatia.api.dto.response.category

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Wrapper for a [ShoppableDisplayDto].
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ShoppableDto(
    /** Data about a shoppable display */
    @JsonProperty("shoppableDisplay")
    val shoppableDisplay: ShoppableDisplayDto
)
