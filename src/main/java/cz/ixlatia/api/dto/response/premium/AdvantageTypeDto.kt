/*
 * Parsed from "PRIMARY" or "SECONDARY"; UNKNOWN is Jackson's default for unrecognised values when
 * that mapper feature is enabled.
 */
package cz.ixlatia.api.dto.response.premium

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

enum class AdvantageTypeDto { @JsonProperty("PRIMARY") PRIMARY, @JsonProperty("SECONDARY") SECONDARY, @JsonEnumDefaultValue UNKNOWN }
