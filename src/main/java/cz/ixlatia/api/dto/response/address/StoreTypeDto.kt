/*
 * Maps the server's store type strings to enum constants.
 */
package cz.ixlatia.api.dto.response.address

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class StoreTypeDto(val serverValue: String) {
    IXLATIA("IXLATIA"),
    /**
     * Jackson falls back to this constant for unmatched values only when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled on the mapper.
     */
    @JsonEnumDefaultValue UNKNOWN("UNKNOWN"),
    ;

    override fun toString() = serverValue
}
