/*
 * Lists submission outcomes with their wire strings.
 */
package cz.ixlatia.api.dto.response.order

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class SubmitStatusDto(val serverValue: String) {
    COMPLETE("COMPLETE"),
    ERROR("ERROR"),
    REDIRECT("REDIRECT"),
    CONFIRM("CONFIRM"),
    CONTINUE("CONTINUE"),
    ADYEN("ADYEN_PAYMENT"),
    @JsonEnumDefaultValue UNKNOWN("unknown");

    /**
     * Returns serverValue, which for ADYEN is not the constant name, so matching by name or by
     * toString gives different results.
     */
    override fun toString(): String {
        return serverValue
    }
}
