/*
 * Maps server child-sex codes to constants; SEX_UNKNOWN is a value the server sends, while UNKNOWN
 * is the annotated fallback.
 */
package cz.ixlatia.api.dto.response.babyClub

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ChildSexDto(
    val serverValue: String,
) {
    SEX_FEMALE("SEX_FEMALE"),
    SEX_MALE("SEX_MALE"),
    SEX_UNKNOWN("SEX_UNKNOWN"),

    @JsonEnumDefaultValue
    UNKNOWN("DEFAULT"),
}
