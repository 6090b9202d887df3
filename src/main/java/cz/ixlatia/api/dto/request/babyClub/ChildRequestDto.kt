/*
 * One child entry in a request: an optional name, sex, type and a zoned birthday.
 */
package cz.ixlatia.api.dto.request.babyClub

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import cz.ixlatia.api.dto.response.babyClub.ChildSexDto
import cz.ixlatia.api.dto.response.babyClub.ChildTypeDto
import java.util.Date

/**
 * The birthday is read and written as a string in the form yyyy-MM-dd'T'HH:mm:ss with a numeric
 * zone offset, such as 2020-05-01T08:00:00+0200; only name may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChildRequestDto(
    @JsonProperty("name") val name: String?,
    @JsonProperty("sex") val sex: ChildSexDto,
    @JsonFormat(pattern = "yyyy-MM-dd'T'HH:mm:ssZ", shape = JsonFormat.Shape.STRING)
    @JsonProperty("birthdayZoned") val birthdayZoned: Date,
    @JsonProperty("type") val type: ChildTypeDto
)
