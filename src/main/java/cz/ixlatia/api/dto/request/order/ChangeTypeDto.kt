/*
 * Lists the change kinds an order request can name, each paired with the lowercase string the
 * server uses.
 */
package cz.ixlatia.api.dto.request.order

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class ChangeTypeDto(val serverValue: String) {
    MODIFY("modify"),
    REMOVE("remove"),
    SET_AVAILABLE("set_available"),
    /**
     * Jackson reads any unmatched string as UNKNOWN only when the mapper's
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE feature is on.
     */
    @JsonEnumDefaultValue UNKNOWN("unknown");

    /**
     * Returning serverValue makes string templates produce set_available rather than
     * SET_AVAILABLE.
     */
    override fun toString(): String {
        return serverValue
    }
}
