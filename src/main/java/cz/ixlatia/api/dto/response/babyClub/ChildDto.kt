/*
 * Describes one child read from JSON, with two Date fields for the birthday and sex and type enums
 * whose UNKNOWN entry is the annotated fallback.
 */
package cz.ixlatia.api.dto.response.babyClub

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * id is the only non-nullable property; every other field may arrive as null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChildDto(
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("name")
    val name: String?,
    @JsonProperty("sex")
    val sex: ChildSexDto?,
    @JsonProperty("birthday")
    val birthday: Date?,
    @JsonProperty("birthdayZoned")
    val birthdayZoned: Date?,
    @JsonProperty("type")
    val type: ChildTypeDto?,
)
