/*
 * Separates expected from born children; UNKNOWN, whose serverValue is DEFAULT, is marked as the
 * Jackson default for unknown enum values.
 */
package cz.ixlatia.api.dto.response.babyClub

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ChildTypeDto(
    val serverValue: String,
) {
    TYPE_EXPECTED("TYPE_EXPECTED"),
    TYPE_BORN("TYPE_BORN"),

    @JsonEnumDefaultValue
    UNKNOWN("DEFAULT"),
}
