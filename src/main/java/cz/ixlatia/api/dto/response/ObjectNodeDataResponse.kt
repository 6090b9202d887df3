/*
 * Status response whose data stays an untyped JSON tree, ignoring unknown keys.
 */
package cz.ixlatia.api.dto.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.node.ObjectNode

import cz.ixlatia.api.dto.StatusDto

/**
 * Both status and data are nullable, so either may be absent or null in JSON.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ObjectNodeDataResponse(
    @JsonProperty("status")
    override val status: StatusDto?,
    @JsonProperty("data")
    val data: ObjectNode?
): StatusResponseDto
