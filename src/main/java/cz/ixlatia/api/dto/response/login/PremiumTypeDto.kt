/*
 * Premium kinds, free or paid, whose toString returns the upper-case server string.
 */
package cz.ixlatia.api.dto.response.login

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue

enum class PremiumTypeDto constructor(
    private val serverValue: String
) {
    FREE("FREE"),
    PAID("PAID"),

    /**
     * Unrecognised values map to NONE only with Jackson's default-value feature on.
     */
    @JsonEnumDefaultValue
    NONE("NONE");

    override fun toString(): String {
        return serverValue
    }
}
